/*
 * Declares a screen that only supplies the act_password_set layout, with empty view and data
 * setup.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;

public class PasswordSetActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.act_password_set;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
