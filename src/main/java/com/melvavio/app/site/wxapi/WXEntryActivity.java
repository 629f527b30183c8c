package com.melvavio.app.site.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.melvavio.app.lib.utils.Logger;
import com.tencent.mm.sdk.g.a_2;
import com.tencent.mm.sdk.g.b;
import com.tencent.mm.sdk.g.e;

public class WXEntryActivity extends Activity implements b {

    private static final String logTag = WXEntryActivity.class.getSimpleName();
    private String appId;
    private a_2 api;
    private final int shareType = 1;

    @Override
    public void a(com.tencent.mm.sdk.d.a_2 req) {
    }

    @Override
    public void a(com.tencent.mm.sdk.d.b resp) {
        // Logs the error string and code of every response before the code is checked.
        Logger.log(logTag, "onResp() errStr=" + resp.b + " errCode=" + resp.a);
        switch (resp.a) {
            // Only code 0 shows a message; every other code closes the screen with no message.
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        // The activity always finishes after a response, so it stays on screen only while a
        // callback is being handled.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log(logTag, "onCreate()");
        super.onCreate(savedInstanceState);
        appId = "YOUR_WECHAT_APP_ID";
        // 创建微信API实例
        api = e.a(this, appId, false);
        // 将应用的appId注册到微信
        api.a(appId);
        // Passes the launching intent to the API, which calls back into a() with this activity as
        // handler.
        api.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(logTag, "onNewIntent()");
        // Replaces the stored intent so that later getIntent calls see this newer one and not the
        // first launch intent.
        setIntent(intent);
        api.a(intent, this);
    }
}
