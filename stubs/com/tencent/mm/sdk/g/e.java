// Stand-in for the WeChat SDK's API factory, under the obfuscated name the app calls
// (com.tencent.mm.sdk.g.e).
package com.tencent.mm.sdk.g;

import android.content.Context;

public class e {

    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2(context, appId);
    }
}
