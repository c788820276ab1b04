/*
 * Demo screen that fills a ListView with 20 Products, each given a time 600000 ms (ten minutes)
 * past now, and hands them to CountDownAdapter so every row counts down from about 10 minutes.
 */
package com.garvonix.qlbuy.func.demo;

import android.widget.ListView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;

import java.util.ArrayList;

public class CountDownTime extends BaseActivity {
    private ArrayList<Product> dataNew;

    @Override
    protected int getContentView() {
        return R.layout.demo_countdown;
    }

    @Override
    protected void initView() {
        ListView list = (ListView) this.findViewById(R.id.list);

        dataNew = new ArrayList<Product>();
        for(int x = 0; x < 20; x ++){
            // Names run "0" to "19"; the end times differ only by the few milliseconds the loop
            // takes.
            dataNew.add(new Product(x+"", 600000 + System.currentTimeMillis()));
        }

        CountDownAdapter adapter = new CountDownAdapter(this, dataNew);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }
}
