/*
 * A countdown timer whose type picks what it reports; only type 0, the verification-code
 * countdown, has any effect. Each tick stores the remaining whole seconds on the App. When the App
 * says a code is needed, that value is also posted on RxBus as a ValidateCodeTimeEvent. On finish
 * it stores 0, and only when a code is needed does it post 0 and clear the App's started flag.
 */
package com.garvonix.qlbuy.util;

import android.os.CountDownTimer;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.ValidateCodeTimeEvent;

public class CountDownTimerUtil extends CountDownTimer{

    private int type;



    public CountDownTimerUtil(long millisInFuture, long countDownInterval,int type) {
        super(millisInFuture, countDownInterval);
        this.type = type;
    }

    @Override
    public void onFinish() {

        switch (type){
            case 0: // 验证码倒计时
                App.getInstance().setValidatedCodeTime(0);
                if(App.getInstance().isNeedValidatedCode()){
                    RxBus.getDefault().post(new ValidateCodeTimeEvent(App.getInstance().getValidatedCodeTime()));
                    App.getInstance().setStartCoundDownTimer(false);
                }
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (type){
            case 0: // 验证码倒计时
                // Ticks with more than 60 whole seconds left are skipped: 75000 ms gives 75, so
                // nothing is stored, while 60999 ms gives 60 and is stored.
                if((millisUntilFinished/1000) <= 60 ){
                    App.getInstance().setValidatedCodeTime((int) (millisUntilFinished/1000));
                    if(App.getInstance().isNeedValidatedCode()){
                        RxBus.getDefault().post(new ValidateCodeTimeEvent(App.getInstance().getValidatedCodeTime()));
                    }
                }
        break;
    }
}
    }
