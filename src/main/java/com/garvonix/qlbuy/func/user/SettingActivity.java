/*
 * Shows the app's version name and routes three taps. Feedback opens FeedbackActivity, and
 * password opens PasswordActivity with a title extra. Sign out resets the stored preferences, the
 * HTTP header state and the app bean before returning to MainActivity. initData has nothing to
 * load.
 */
package com.garvonix.qlbuy.func.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.password.PasswordActivity;
import com.garvonix.qlbuy.func.user.feedback.FeedbackActivity;
import com.garvonix.qlbuy.util.DeviceUtil;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.widget.TitleBar;

/**
 * 设置：意见反馈、修改密码、当前版本、退出登录。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentView() {
        return R.layout.act_setting;
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.act_setting_title_bar)).setShowBackTitleClickCallback("设置", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        ((TextView) findViewById(R.id.act_setting_version)).setText("当前版本：" + DeviceUtil.getVersionName(this));
        findViewById(R.id.act_setting_feedback).setOnClickListener(this);
        findViewById(R.id.act_setting_password).setOnClickListener(this);
        findViewById(R.id.act_setting_sign_out).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_setting_feedback:
                jump(new Intent(this, FeedbackActivity.class), false);
                break;
            case R.id.act_setting_password:
                Intent intent = new Intent(this, PasswordActivity.class);
                // PasswordActivity takes its title from this extra, here the change-password text.
                intent.putExtra("passwordTitle", "修改密码");
                jump(intent, false);
                break;
            case R.id.act_setting_sign_out:
                // 清除保存的账号，回到未登录状态
                SharedPreferencesUtil.clearAllShared();
                // clearAllShared wipes every stored key, so isFirstStart is written back as false
                // straight after; it is the only value restored.
                SharedPreferencesUtil.setShared("isFirstStart", false);
                // The stored preferences are not the only copy: the HTTP header bean and the
                // in-memory app bean are reset too, to 0 and null.
                HttpHelper.reSetHeadBean(0, null);
                App.getInstance().getAppBean().setHavePayPassword(0);
                App.getInstance().getAppBean().setBalance(null);
                // Passes mainIndex 1 to MainActivity and calls jump with true, while the other two
                // taps pass false.
                jump(new Intent(this, MainActivity.class).putExtra("mainIndex", 1), true);
                break;
        }
    }
}
