/*
 * Receives callbacks through the IWXAPI SDK: onCreate builds and registers the API and hands it
 * the launch intent, onNewIntent does the same for later intents, and onResp reports the outcome
 * and closes the activity.
 */
package com.melvavio.app.site.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.melvavio.app.lib.utils.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String logTag = WXEntryActivity.class.getSimpleName();
    private String appId;
    private IWXAPI api;
    private final int shareType = 1;

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log(logTag, "onResp() errStr=" + resp.errStr + " errCode=" + resp.errCode);
        // Only errCode 0 shows the long toast; other codes are just logged, and every response
        // then finishes the activity.
        switch (resp.errCode) {
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log(logTag, "onCreate()");
        super.onCreate(savedInstanceState);
        appId = "YOUR_WECHAT_APP_ID";
        // 创建微信API实例
        api = WXAPIFactory.createWXAPI(this, appId, false);
        // 将应用的appId注册到微信
        api.registerApp(appId);
        // Passes the launching intent to the API, which calls back into onResp() with this activity
        // as handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(logTag, "onNewIntent()");
        // Stores the new intent so later getIntent() calls return it rather than the launch
        // intent; relies on api created in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
