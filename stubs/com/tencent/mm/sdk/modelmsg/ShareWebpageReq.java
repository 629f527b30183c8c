// Stand-in for the WeChat SDK's "send message" request carrying a web page to share, to a friend
// (SCENE_SESSION) or to Moments (SCENE_TIMELINE).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class ShareWebpageReq extends BaseReq {

    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;

    public int scene;
    public String webpageUrl;
    public String title;
    public String description;
    public String imageUrl;
}
