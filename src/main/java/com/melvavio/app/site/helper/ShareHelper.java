/*
 * Shares a web page to WeChat, either to a chat or to the timeline. The title, description, image
 * and link come from the Intent's extras. init() must run first, because it creates and registers
 * the API object that every share sends through.
 */
package com.melvavio.app.site.helper;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.ShareWebpageReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 分享网页到微信: Intent中的title, text, image, url分别是标题, 描述, 图片和链接.
 * 微信的结果回到wxapi.WXEntryActivity
 */
public class ShareHelper {

    /**
     * 与wxapi.WXEntryActivity注册的appId相同
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final Activity activity;
    /**
     * This is null until init() runs.
     */
    private IWXAPI api;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        api.registerApp(APP_ID);
    }

    public void shareToFriend(Intent intent) {
        share(intent, ShareWebpageReq.SCENE_SESSION);
    }

    public void shareToMoments(Intent intent) {
        share(intent, ShareWebpageReq.SCENE_TIMELINE);
    }

    private void share(Intent intent, int scene) {
        ShareWebpageReq req = new ShareWebpageReq();
        // The transaction is tagged with the current milliseconds. Two shares started in the same
        // millisecond get the same tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.scene = scene;
        // A missing extra leaves the matching request field null.
        req.title = intent.getStringExtra("title");
        req.description = intent.getStringExtra("text");
        req.imageUrl = intent.getStringExtra("image");
        req.webpageUrl = intent.getStringExtra("url");
        api.sendReq(req);
    }
}
