/*
 * Receives callbacks from the WeChat SDK. When it is created and on each new intent, it hands the
 * intent to the app-wide IWXAPI with itself as handler, and the SDK reports through onReq or
 * onResp. onResp branches on the response type. For a login, it logs success, and on failure shows
 * an alert whose button finishes the activity. For a share, it shows a toast with the result,
 * posts a ShareEvent on RxBus only when the share succeeded, and then finishes.
 */
package com.garvonix.qlbuy.wxapi;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.ShareEvent;
import com.garvonix.qlbuy.util.AlertDialogUtil;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;

    @Override
    protected int getContentView() {
        return R.layout.act_wx_entry;
    }

    @Override
    protected void initView() {
        iwxapi = App.getInstance().getWeixinApi();
        // Passing this activity as the handler routes the SDK result into onResp and onReq.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new launch intent before it is handed to the SDK.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.i("微信返回onReq：" + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.i("微信返回onResp：" + baseResp);
        // Per the inline notes, type 1 is a login response and type 2 a share response; any other
        // type is only logged.
        switch (baseResp.getType()) {
            case 1: // 登录
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                        LogUtil.i("登陆成功");
                        break;
                    // Any result code other than OK shows the failure alert, and only the first
                    // listener finishes the activity.
                    default:
                        AlertDialogUtil.showAlertDialog(this, "", "登陆失败",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }, null);
                        break;
                }
                break;
            case 2: // 分享
                String result;
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        result = "分享成功";
                        // Only a successful share posts an event; a failed share produces just the
                        // toast.
                        RxBus.getDefault().post(new ShareEvent(true, 2));
                        break;
                    default:
                        result = "分享失败";
                        break;
                }
                ToastUtil.showShort(result);
                // A share response closes this activity whether it succeeded or not.
                finish();
                break;
        }
    }
}
