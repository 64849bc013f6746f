// Stand-in for the WeChat OpenSDK (needs the WeChat app, not rebuilt): sign-in request.
package com.tencent.mm.opensdk.modelmsg;

public class SendAuth {
    public static class Req {
        public String scope;
        public String state;
    }
}
