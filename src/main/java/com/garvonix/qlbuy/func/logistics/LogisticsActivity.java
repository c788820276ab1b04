/*
 * Declares a screen that only supplies the act_logistics layout to BaseActivity, with empty view
 * and data setup.
 */
package com.garvonix.qlbuy.func.logistics;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;

public class LogisticsActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.act_logistics;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
