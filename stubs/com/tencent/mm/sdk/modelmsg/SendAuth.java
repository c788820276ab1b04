package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served): the sign-in answer.
 */
public class SendAuth {
    public static class Resp extends BaseResp {
        public Resp(int errCode, String errStr) {
            super(1, errCode, errStr);
        }
    }
}
