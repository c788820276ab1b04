package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

/**
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served). WeChat can't be had, so the API
 * answers each request the way WeChat does, by starting the app's wxapi activity: a pay request
 * is answered unpaid (errCode -2, the user left), a share with a link and a thumbnail as sent
 * (errCode 0), one without either as failed (errCode -3).
 */
public class WXAPIFactory {

    static final String EXTRA_TYPE = "wx_resp_type";
    static final String EXTRA_ERR_CODE = "wx_resp_err_code";
    static final String EXTRA_ERR_STR = "wx_resp_err_str";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                boolean pay = req.getType() == 5;
                int errCode = pay ? BaseResp.ErrCode.ERR_USER_CANCEL : shareErrCode(req);
                Intent intent = new Intent();
                intent.setClassName(app, app.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_TYPE, req.getType());
                intent.putExtra(EXTRA_ERR_CODE, errCode);
                intent.putExtra(EXTRA_ERR_STR, pay ? "用户取消" : errCode == BaseResp.ErrCode.ERR_OK ? "" : "分享内容不完整");
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                int type = intent.getIntExtra(EXTRA_TYPE, 0);
                int errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                String errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(type == 1 ? new SendAuth.Resp(errCode, errStr) : new BaseResp(type, errCode, errStr));
                return true;
            }
        };
    }

    /** A share is sent when it carries a link and a thumbnail; otherwise it fails. */
    private static int shareErrCode(BaseReq req) {
        WXMediaMessage message = req instanceof SendMessageToWX.Req ? ((SendMessageToWX.Req) req).message : null;
        boolean complete = message != null && message.thumb != null && message.mediaObject != null
                && message.mediaObject.webpageUrl != null && !message.mediaObject.webpageUrl.isEmpty();
        return complete ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_SENT_FAILED;
    }
}
