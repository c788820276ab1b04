/*
 * Shows the user's red packets on two pages, usable and unusable, each a RedPacketFragment inside
 * a ViewPager, with two text tabs and underline views above them. initData reads
 * selectPacketAmount and commodityId from the launching intent and passes them to the usable page
 * only. Tab clicks and page swipes both go through changeTab, which recolors the tabs, swaps the
 * underline and sets the pager's current item, so the header and the page stay in step.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.base.BaseFragmentPagerAdapter;
import com.garvonix.qlbuy.widget.TitleBar;

import java.util.ArrayList;

public class RedPacketActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /* Bind Views Start */
    @Bind(R.id.act_red_packer_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_red_packer_enable_tab)
    TextView mEnableTab;
    @Bind(R.id.act_red_packer_disable_tab)
    TextView mDisableTab;
    @Bind(R.id.act_red_packer_enable_line)
    View mEnableLine;
    @Bind(R.id.act_red_packer_disable_line)
    View mDisableLine;
    @Bind(R.id.act_red_packer_view_pager)
    ViewPager mViewPager;

    /* Bind Views End */

    private ArrayList<Fragment> mFragments;
    /**
     * Read from the intent with a default of 0. The fragment only returns a selected packet when
     * its amount is above 0.
     */
    private int amount;
    private int commodityId;

    @Override
    protected int getContentView() {
        return R.layout.act_red_packet;
    }

    @Override
    protected void initView() {
        mTitleBar.setShowBackTitleClickCallback("我的红包", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        amount = getIntent().getIntExtra("selectPacketAmount", 0);
        commodityId = getIntent().getIntExtra("commodityId", 0);
        mFragments = new ArrayList<>();
        // 可用红包
        RedPacketFragment redPacketFragmentEnable = new RedPacketFragment();
        Bundle enableBundle = new Bundle();
        // Type 1 picks the usable list and row layout in the fragment. RedPacketFragment.initData
        // reads the same three keys back.
        enableBundle.putInt("redPacketType", 1);
        enableBundle.putInt("selectPacketAmount", amount);
        enableBundle.putInt("commodityId", commodityId);
        redPacketFragmentEnable.setArguments(enableBundle);

        // 不可用红包
        RedPacketFragment redPacketFragmentDisable = new RedPacketFragment();
        Bundle disableBundle = new Bundle();
        // The unusable page gets no amount or commodity id, so its fragment reads 0 for both and
        // taps on its rows never return a selection.
        disableBundle.putInt("redPacketType", 2);
        redPacketFragmentDisable.setArguments(disableBundle);

        mFragments.add(redPacketFragmentEnable);
        mFragments.add(redPacketFragmentDisable);

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments, null));
        mViewPager.addOnPageChangeListener(this);
        // A limit equal to the page count (2) keeps the other page attached while it is off screen
        // instead of destroying and rebuilding it on each switch.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Start with the usable tab highlighted, to match the pager's first page.
        changeTab(0);
    }

    @OnClick({R.id.act_red_packer_enable_tab, R.id.act_red_packer_disable_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_red_packer_enable_tab:
                changeTab(0);
                break;
            case R.id.act_red_packer_disable_tab:
                changeTab(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes arrive here. The setCurrentItem inside changeTab then targets the page that is
        // already current, so the page does not change again.
        changeTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Any position other than 0 is treated as the unusable tab. INVISIBLE rather than GONE keeps
     * the hidden underline's space, so the header does not shift.
     */
    private void changeTab(int position) {
        if (position == 0) {
            mEnableTab.setTextColor(getResources().getColor(R.color.red_deep));
            mDisableTab.setTextColor(getResources().getColor(R.color.black));
            mEnableLine.setVisibility(View.VISIBLE);
            mDisableLine.setVisibility(View.INVISIBLE);
        } else {
            mEnableTab.setTextColor(getResources().getColor(R.color.black));
            mDisableTab.setTextColor(getResources().getColor(R.color.red_deep));
            mEnableLine.setVisibility(View.INVISIBLE);
            mDisableLine.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(position);
    }
}
