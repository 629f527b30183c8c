// Stand-in for the WeChat SDK's API. There is no WeChat app: a share request goes to the
// in-process WeChat below, which checks it and answers back to the app's
// <package>.wxapi.WXEntryActivity, whose handleIntent(Intent, handler) call hands the answer to the
// handler's onResp(response).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.ShareWebpageReq;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {

    private static final String EXTRA_ERR_CODE = "_wxapi_resp_err_code";
    private static final String EXTRA_ERR_STR = "_wxapi_resp_err_str";
    private static final String EXTRA_TRANSACTION = "_wxapi_resp_transaction";

    /** What the in-process WeChat has been sent and shared, oldest first. */
    public static final List<ShareWebpageReq> SHARED = new ArrayList<>();

    private static final List<String> registeredAppIds = new ArrayList<>();

    private final Context context;
    private final String appId;

    IWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    /** Registers the app id with WeChat. */
    public boolean registerApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        if (!registeredAppIds.contains(appId)) {
            registeredAppIds.add(appId);
        }
        return true;
    }

    /** Reads WeChat's answer out of the intent and hands it to the handler. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_INVALID);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }

    /** Sends a share request to WeChat, which answers back to the app's WXEntryActivity. */
    public boolean sendReq(ShareWebpageReq req) {
        int errCode = BaseResp.OK;
        String errStr = null;
        if (!registeredAppIds.contains(appId)) {
            errCode = BaseResp.ERR_INVALID;
            errStr = "app not registered";
        } else if (TextUtils.isEmpty(req.webpageUrl)) {
            errCode = BaseResp.ERR_INVALID;
            errStr = "no web page";
        } else if (req.scene != ShareWebpageReq.SCENE_SESSION && req.scene != ShareWebpageReq.SCENE_TIMELINE) {
            errCode = BaseResp.ERR_INVALID;
            errStr = "unknown scene";
        } else {
            SHARED.add(req);
        }
        String pkg = context.getPackageName();
        Intent answer = new Intent();
        answer.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        answer.putExtra(EXTRA_ERR_CODE, errCode);
        answer.putExtra(EXTRA_ERR_STR, errStr);
        answer.putExtra(EXTRA_TRANSACTION, req.transaction);
        context.startActivity(answer);
        // Here the return value tells whether the share succeeded, unlike the WeChat SDK, where it
        // only tells whether the request reached WeChat and the outcome comes later through
        // onResp.
        return errCode == BaseResp.OK;
    }
}
