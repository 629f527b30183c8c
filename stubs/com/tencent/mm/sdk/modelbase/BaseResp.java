// Stand-in for the WeChat SDK's base response: the error code (0 = done) and the error text.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public static final int OK = 0;
    public static final int ERR_INVALID = -1;

    public int errCode;
    public String errStr;
    public String transaction;
}
