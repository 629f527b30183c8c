// Stand-in for the WeChat SDK's event handler, under the obfuscated name the app calls
// (com.tencent.mm.sdk.g.b): a(request) for requests from WeChat, a(response) for its answers.
package com.tencent.mm.sdk.g;

public interface b {

    void a(com.tencent.mm.sdk.d.a_2 req);

    void a(com.tencent.mm.sdk.d.b resp);
}
