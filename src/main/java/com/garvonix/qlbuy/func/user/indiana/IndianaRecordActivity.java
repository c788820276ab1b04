/*
 * Shows the user's purchase records in two swipeable pages, ongoing and finished, with a tab row
 * above that mirrors the current page. Tab clicks and page swipes both go through changeTab. It
 * recolours the tab labels, swaps which underline is visible and moves the pager. This keeps the
 * tabs and the pager in step whichever one the user touches.
 */
package com.garvonix.qlbuy.func.user.indiana;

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

/**
 * Description：我的夺宝记录页面
 */
public class IndianaRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.act_indiana_list_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_indiana_list_view_pager)
    ViewPager mViewPager;
    @Bind(R.id.act_indiana_list_going_tab)
    TextView mGoingTab;
    @Bind(R.id.act_indiana_list_end_tab)
    TextView mEndTab;
    @Bind(R.id.act_indiana_list_going_line)
    View mGoingLine;
    @Bind(R.id.act_indiana_list_end_line)
    View mEndLine;

    /**
     * Page order here sets the tab indices: index 0 is the ongoing list and index 1 the finished
     * list, matching changeTab.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected int getContentView() {
        return R.layout.act_indiana_list;
    }

    @Override
    protected void initView() {
        // title 初始化
        mTitleBar.setShowBackTitleClickCallback("抢购纪录", false,null,new TitleBar.TitleClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

            }
        });

        //viewPager 初始化
        mFragments = new ArrayList<>();
        mFragments.add(new IndianaRecordGoingFragment());
        mFragments.add(new IndianaRecordEndFragment());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments, null));
        //tab 初始化
        mViewPager.addOnPageChangeListener(this);
        // With a limit equal to the page count, both fragments stay loaded while the user switches
        // between them instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Sets the starting state to the first tab so the labels and underlines match the pager's
        // first page.
        changeTab(0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.act_indiana_list_going_tab, R.id.act_indiana_list_end_tab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_indiana_list_going_tab:
                changeTab(0);
                break;

            case R.id.act_indiana_list_end_tab:
                changeTab(1);
                break;
        }
    }

    /**
     * Position 0 highlights the ongoing tab; every other value highlights the finished tab, so
     * only 0 and 1 are meaningful.
     */
    private void changeTab(int position) {
        if (position == 0) {
            mGoingTab.setTextColor(getResources().getColor(R.color.red_deep));
            mEndTab.setTextColor(getResources().getColor(R.color.black));
            mGoingLine.setVisibility(View.VISIBLE);
            mEndLine.setVisibility(View.INVISIBLE);
        } else {
            mGoingTab.setTextColor(getResources().getColor(R.color.black));
            mEndTab.setTextColor(getResources().getColor(R.color.red_deep));
            mGoingLine.setVisibility(View.INVISIBLE);
            mEndLine.setVisibility(View.VISIBLE);
        }
        // When this changes the page, the pager calls onPageSelected, which calls changeTab again
        // with the same position. That second setCurrentItem targets the page already shown, so
        // the pager does not notify again and the cycle stops.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        changeTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
