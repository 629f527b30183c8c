// Stand-in for the WeChat SDK's base response, under the obfuscated name the app calls
// (com.tencent.mm.sdk.d.b): a is the error code (0 = done), b the error text.
package com.tencent.mm.sdk.d;

public class b {

    public static final int OK = 0;
    public static final int ERR_INVALID = -1;

    public int a;
    public String b;
    public String transaction;
}
