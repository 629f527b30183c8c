// Stand-in for the WeChat SDK's base request, under the obfuscated name the app calls
// (com.tencent.mm.sdk.d.a_2).
package com.tencent.mm.sdk.d;

public abstract class a_2 {

    /** Set by the sender to match the answer to its request. */
    public String transaction;
}
