package com.garvonix.qlbuy.func.user;

import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.UserAccountBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.widget.TitleBar;

/**
 * 个人资料：头像、昵称、手机号（来自“我的”页面保存的账号信息）。
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.act_user_info;
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.act_user_info_title_bar)).setShowBackTitleClickCallback("个人资料", false, null, new TitleBar.TitleClickCallback() {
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
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.act_user_info_phone)).setText(StringUtil.hidePhoneNum4(SharedPreferencesUtil.getUserName()));
        try {
            UserAccountBean.DataBean user = (UserAccountBean.DataBean) SharedPreferencesUtil.getObjectFromShared("ui");
            ((TextView) findViewById(R.id.act_user_info_nick_name)).setText(user.getNickname());
            ImageLoader.loadCrop(this, user.getHeadpic(), (ImageView) findViewById(R.id.act_user_info_avatar));
        } catch (Exception e) {
            LogUtil.i("没有保存的账号信息：" + e);
        }
    }
}
