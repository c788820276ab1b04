/*
 * Hosts four bottom tabs, each showing one fragment in a shared container. Each tab fragment is
 * created lazily the first time it is chosen and then kept, so switching tabs only hides and shows
 * fragments inside one transaction. The user tab requires a positive uid from App; without one, a
 * tap opens sign-in instead. Other screens can switch tabs by re-delivering an intent with a
 * mainIndex extra, and Back must be pressed twice within two seconds to exit.
 */
package com.garvonix.qlbuy.func.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.func.indiana.IndianaFragment;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.unboxing.UnboxingSquareFragment;
import com.garvonix.qlbuy.func.user.UserFragment;
import com.garvonix.qlbuy.func.winning.WinningFragment;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ToastUtil;

public class MainActivity extends BaseActivity {

    @Bind(R.id.act_main_fragment_layout)
    FrameLayout mFragmentLayout;
    @Bind(R.id.act_main_tab_indiana)
    LinearLayout mTabIndiana;
    @Bind(R.id.act_main_tab_winning)
    LinearLayout mTabWinning;
    @Bind(R.id.act_main_tab_unboxing)
    LinearLayout mTabUnboxing;
    @Bind(R.id.act_main_tab_user)
    LinearLayout mTabUser;

    /**
     * Holds the 1-based tab number, from 1 to 4, last passed to showFragment.
     */
    private int mShowingFragment;//当前正在显示的Fragment
    /**
     * Slot position-1 caches the fragment for tab position; a null slot means that tab has not
     * been opened yet.
     */
    private Fragment[] mFragments;
    private FragmentManager mFragmentManager;

    /**
     * Time in milliseconds of the last Back press that only showed the exit hint; 0 until the
     * first press.
     */
    private long mExitTime;

    @Override
    protected int getContentView() {
        return R.layout.act_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.i("fragment保存状态");
    }

    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        mFragments = new Fragment[4];
        // The manager and the empty array must be set up before showFragment runs, because it
        // indexes mFragments; tab 1 is the default screen.
        showFragment(1);
    }

    @OnClick({R.id.act_main_tab_indiana, R.id.act_main_tab_winning, R.id.act_main_tab_unboxing, R.id.act_main_tab_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_main_tab_indiana:
                showFragment(1);
                break;
            case R.id.act_main_tab_winning:
                showFragment(2);
                break;
            case R.id.act_main_tab_unboxing:
                showFragment(3);
                break;
            case R.id.act_main_tab_user:
                // A uid above zero is read as signed in; zero or below leaves the current tab
                // shown and starts SignInActivity.
                if (App.getInstance().getAppBean().getUid() > 0) {
                    showFragment(4);
                }else {//未登录

                    Intent intent = new Intent(this,SignInActivity.class);
                    jump(intent,false);
                }
                break;
        }
    }

    /**
     * Sets exactly one tab as selected so the tab backgrounds reflect the shown fragment; a value
     * outside 1 to 4 changes nothing.
     */
    private void setTabSelected(int tabSelected) {
        switch (tabSelected) {
            case 1:
                mTabIndiana.setSelected(true);
                mTabWinning.setSelected(false);
                mTabUnboxing.setSelected(false);
                mTabUser.setSelected(false);
                break;
            case 2:
                mTabIndiana.setSelected(false);
                mTabWinning.setSelected(true);
                mTabUnboxing.setSelected(false);
                mTabUser.setSelected(false);
                break;
            case 3:
                mTabIndiana.setSelected(false);
                mTabWinning.setSelected(false);
                mTabUnboxing.setSelected(true);
                mTabUser.setSelected(false);
                break;
            case 4:
                mTabIndiana.setSelected(false);
                mTabWinning.setSelected(false);
                mTabUnboxing.setSelected(false);
                mTabUser.setSelected(true);
                break;
        }
    }

    /**
     * 显示某个fragment
     *
     * @param position 1-4,对应底部的tab
     */
    public void showFragment(int position) {
        // The position is recorded and the tab highlighted before the transaction is built. A
        // value outside 1 to 4 still hides every fragment and commits, leaving the container
        // empty.
        mShowingFragment = position;
        setTabSelected(position);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragments(ft);
        //显示正确的fragment
        switch (position) {
            case 1:
                // Position maps to slot position-1, so tab 3 uses mFragments[2]. An existing
                // fragment is shown again with its state kept; otherwise a new one is created and
                // added into the frame layout.
                if (mFragments[position - 1] != null) {
                    ft.show(mFragments[position - 1]);
                } else {
                    mFragments[position - 1] = new IndianaFragment();
                    ft.add(R.id.act_main_fragment_layout, mFragments[position - 1]);
                }
                break;
            case 2:
                if (mFragments[position - 1] != null) {
                    ft.show(mFragments[position - 1]);
                } else {
                    mFragments[position - 1] = new WinningFragment();
                    ft.add(R.id.act_main_fragment_layout, mFragments[position - 1]);
                }
                break;
            case 3:
                if (mFragments[position - 1] != null) {
                    ft.show(mFragments[position - 1]);
                } else {
                    mFragments[position - 1] = new UnboxingSquareFragment();
                    ft.add(R.id.act_main_fragment_layout, mFragments[position - 1]);
                }
                break;
            case 4:
                if (mFragments[position - 1] != null) {
                    ft.show(mFragments[position - 1]);
                } else {
                    mFragments[position - 1] = new UserFragment();
                    ft.add(R.id.act_main_fragment_layout, mFragments[position - 1]);
                }
                break;
        }
        //允许状态丢失的提交,可以在onPause和onStop之后调用
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有fragment
     *
     * @param ft 当前的事务
     */
    public void hideFragments(FragmentTransaction ft) {
        // Hides every fragment created so far, so that after the switch only the chosen fragment
        // is visible in the container.
        for (int x = 0; x < mFragments.length; x++) {
            if (mFragments[x] != null) {
                ft.hide(mFragments[x]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press, or one after more than 2000 ms, shows the hint and records the time.
        // For example, presses at t=10000 and then t=11500 (1500 ms apart) finish the activity and
        // call exitApp.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showShort("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            App.getInstance().exitApp();
        }
    }

    /**
     * 根据mainIndex(1-4)切换到对应的fragment
     *
     * @param intent 新的intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("首页onNewIntent");
        // A missing extra yields 0, which is ignored along with anything above 4, so only values 1
        // to 4 switch tabs.
        int goIndex = intent.getIntExtra("mainIndex", 0);
        if (goIndex > 0 && goIndex < 5) {
            showFragment(goIndex);
        }
    }
}
