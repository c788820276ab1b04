/*
 * Keeps process-wide state in the one Application object that getInstance returns: the in-memory
 * session bean, a WeChat API handle built on first use, the recharge order awaiting a WeChat
 * result, the live activities, and a verification-code countdown. onCreate stores the instance
 * before anything else, calls getEmHelper and registers for push, writing the device token into
 * the session bean once registration succeeds. BaseActivity adds and removes each activity it
 * creates, and finishActivityExcepteOne and exitApp walk that list.
 */
package com.garvonix.qlbuy;

import android.app.Activity;
import android.app.Application;

import com.garvonix.qlbuy.bean.AppBean;
import com.garvonix.qlbuy.bean.WechatPayInfoBean;
import com.garvonix.qlbuy.common.EmHelper;
import com.garvonix.qlbuy.util.CountDownTimerUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static App instance;

    private AppBean mAppBean = new AppBean();

    private List<Activity> mActivities = new ArrayList<>();

    private IWXAPI mWeixinApi;

    /** 等待微信支付结果的充值订单 */
    private WechatPayInfoBean mWechatPayInfoBean;

    /** 验证码倒计时 */
    private boolean needValidatedCode;
    private boolean startCoundDownTimer;
    private int validatedCodeTime;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any code reached from the calls below can already use getInstance; before
        // onCreate runs, getInstance returns null.
        instance = this;
        // 客服消息
        getEmHelper();
        // 推送注册成功后保存设备号，登录时据此绑定别名
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                mAppBean.setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public AppBean getAppBean() {
        return mAppBean;
    }

    public IWXAPI getWeixinApi() {
        // Built and registered on the first call only; every later call returns the same handle.
        if (mWeixinApi == null) {
            mWeixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            mWeixinApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return mWeixinApi;
    }

    public WechatPayInfoBean getWechatPayInfoBean() {
        return mWechatPayInfoBean;
    }

    public void setWechatPayInfoBean(WechatPayInfoBean wechatPayInfoBean) {
        mWechatPayInfoBean = wechatPayInfoBean;
    }

    public EmHelper getEmHelper() {
        return EmHelper.getInstance(this);
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** 关闭除这两个以外的所有Activity */
    public void finishActivityExcepteOne(Class<?> keep1, Class<?> keep2) {
        // Iterates a copy, so a removal from mActivities while the loop runs cannot disturb it.
        // Classes are compared exactly: a subclass of keep1 is still finished, and passing null
        // for keep2 keeps only keep1's instances.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() != keep1 && activity.getClass() != keep2) {
                activity.finish();
            }
        }
    }

    public void exitApp() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /** 开始验证码倒计时，已在计时则不重新开始 */
    public void getValidatedCode(int seconds) {
        // Only setStartCoundDownTimer(false) clears this flag, so until then repeat calls neither
        // restart the timer nor overwrite validatedCodeTime.
        if (!startCoundDownTimer) {
            startCoundDownTimer = true;
            validatedCodeTime = seconds;
            // The product is computed in long, so 60 seconds becomes 60000L with no int overflow
            // for large counts.
            new CountDownTimerUtil(seconds * 1000L, 1000, 0).start();
        }
    }

    public boolean isNeedValidatedCode() {
        return needValidatedCode;
    }

    public void setNeedValidatedCode(boolean needValidatedCode) {
        this.needValidatedCode = needValidatedCode;
    }

    public int getValidatedCodeTime() {
        return validatedCodeTime;
    }

    public void setValidatedCodeTime(int validatedCodeTime) {
        this.validatedCodeTime = validatedCodeTime;
    }

    public void setStartCoundDownTimer(boolean startCoundDownTimer) {
        this.startCoundDownTimer = startCoundDownTimer;
    }
}
