/*
 * Shows the signed-in user's account screen and routes its buttons and grid cells to other
 * screens. initPrepare creates the presenter, and initData then either redirects to sign-in (when
 * the stored uid is not positive) or registers for message events, requests account data and fills
 * a six-cell grid. The presenter answers through the UserContract.IView callbacks: a data success
 * fills the labels, copies balance, pay-password flag and invite code into the app bean, and sets
 * isLoad, after which each onVisible call fetches the data again. Check-in results open a dialog,
 * and new-message events toggle a red dot.
 */
package com.garvonix.qlbuy.func.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseFragment;
import com.garvonix.qlbuy.bean.UserAccountBean;
import com.garvonix.qlbuy.bean.ViewBeanUserGrid;
import com.garvonix.qlbuy.common.EmHelper;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.abslistview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.abslistview.ViewHolder;
import com.garvonix.qlbuy.func.address.AddressListActivity;
import com.garvonix.qlbuy.func.password.PayPasswordActivity;
import com.garvonix.qlbuy.func.recharge.RechargeActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.user.indiana.IndianaRecordActivity;
import com.garvonix.qlbuy.func.user.recharge.RechargeRecordActivity;
import com.garvonix.qlbuy.func.user.redpacket.RedPacketActivity;
import com.garvonix.qlbuy.func.user.share.FriendsShareActivity;
import com.garvonix.qlbuy.func.user.unboxing.UnboxingRecordActivity;
import com.garvonix.qlbuy.func.user.winning.WinningRecordActivity;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.view.AlphaTitleScrollView;
import com.garvonix.qlbuy.widget.CheckInDialog;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements both the grid's item-click listener and the view contract whose callbacks the
 * presenter invokes.
 */
public class UserFragment extends BaseFragment<UserPresenter> implements AdapterView.OnItemClickListener, UserContract.IView {

    @Bind(R.id.frg_user_nick_name)
    TextView mNickName;
    @Bind(R.id.frg_user_avatar)
    ImageView mAvatar;
    @Bind(R.id.frg_user_credit)
    TextView mCredit;
    @Bind(R.id.frg_user_gold)
    TextView mGold;
    @Bind(R.id.frg_user_to_recharge)
    Button mToRecharge;
    @Bind(R.id.frg_user_grid_layout)
    GridView mGridView;
    /**
     * Six entries: only the first three carry a title and have click actions; the last three share
     * an icon and are shown without it.
     */
    private ArrayList<ViewBeanUserGrid> mGridData;
    @Bind(R.id.frg_user_head_layout)
    ImageView mHeadLayout;
    @Bind(R.id.frg_user_scroll_view)
    AlphaTitleScrollView mScrollView;
    @Bind(R.id.frg_user_title_left)
    TextView mTitleLeft;
    @Bind(R.id.frg_user_title_right)
    ImageView mTitleRight;
    @Bind(R.id.frg_user_title_layout)
    RelativeLayout mTitleLayout;
    @Bind(R.id.frg_user_center)
    TextView mUserCenter;
    @Bind(R.id.frg_user_order_list)
    TextView mFrgUserOrderList;
    @Bind(R.id.frg_user_lucky_record)
    TextView mFrgUserLuckyRecord;
    @Bind(R.id.frg_user_address_list)
    TextView mFrgUserAddressList;
    @Bind(R.id.frg_user_recharge_record)
    TextView mFrgUserRechargeRecord;
    @Bind(R.id.frg_user_unboxing_record)
    TextView mFrgUserUnboxingRecord;
    @Bind(R.id.frg_user_show_message_red_point)
    View mFrgUserShowMessageRedPoint;
    @Bind(R.id.frg_user_show_message)
    LinearLayout mFrgUserShowMessage;
    /**
     * Stays false until the first getUserDataSuccess, so the first fetch comes from initData and
     * onVisible only refreshes data that has already loaded once.
     */
    private boolean isLoad;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to container by the fragment
        // machinery, not here.
        View view = inflater.inflate(R.layout.frg_user, container, false);
        // Binding must happen before initView, initData or any callback touches the @Bind fields,
        // which are null until then.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A failed first load leaves isLoad false, so later onVisible calls do not retry;
        // getUserDataFail only shows a toast.
        if (isLoad) {
            LogUtil.i("onVisible");
            mPresenter.getUserData();
        }
    }

    @Override
    protected void initData() {
        // Hands the title bar and header image to the scroll view together with a color resource
        // and an int array, passed on unchanged for its title fade.
        mScrollView.initAlphaTitle(mTitleLayout, mHeadLayout, getResources().getColor(R.color.pink), new int[]{251, 54, 82});
        // A uid of zero or below counts as not signed in. That branch skips the presenter calls
        // and the grid setup, so the grid has no adapter and isLoad stays false.
        if (App.getInstance().getAppBean().getUid() <= 0) {
            jump(new Intent(getActivity(), SignInActivity.class), true);
        } else {
            mPresenter.setOnMessageEvent();
            mPresenter.getUserData();
            mGridData = new ArrayList<>();
            mGridData.add(new ViewBeanUserGrid(R.mipmap.act_user_item_grid_ic_red_packet, "我的红包"));
            mGridData.add(new ViewBeanUserGrid(R.mipmap.act_user_item_grid_ic_password_record, "支付密码"));
            mGridData.add(new ViewBeanUserGrid(R.mipmap.act_user_item_grid_ic_share, "好友分享"));
            mGridData.add(new ViewBeanUserGrid(R.mipmap.act_user_item_grid_ic_shopping_record, ""));
            mGridData.add(new ViewBeanUserGrid(R.mipmap.act_user_item_grid_ic_shopping_record, ""));
            mGridData.add(new ViewBeanUserGrid(R.mipmap.act_user_item_grid_ic_shopping_record, ""));
            mGridView.setOnItemClickListener(this);
            // The grid listener and adapter both read mGridData, whose positions must line up with
            // the cases in onItemClick.
            mGridView.setAdapter(new CommonAdapter<ViewBeanUserGrid>(getActivity(), R.layout.frg_user_item_grid, mGridData) {
                @Override
                protected void convert(ViewHolder viewHolder, ViewBeanUserGrid item, int position) {
                    // Cells 0 to 2 get their icon and title; other cells only have their icon
                    // hidden, so their title shows whatever the item layout holds.
                    if (position == 0 || position == 1 || position == 2) {
                        viewHolder.setImageResource(R.id.frg_user_item_grid_ico, mGridData.get(position).getImage());
                        viewHolder.setText(R.id.frg_user_item_grid_title, mGridData.get(position).getTitle());
                    } else {
                        viewHolder.setVisible(R.id.frg_user_item_grid_ico, false);
                    }
                    // Only the third cell shows the extra money label; convert never hides it
                    // again for other positions.
                    if (position == 2) {
                        viewHolder.setVisible(R.id.frg_user_item_grid_ad_money, true);
                    }
                }
            });
        }
    }

    @Override
    protected void initPrepare() {
        // mPresenter has to exist before initData and onVisible call it.
        mPresenter = new UserPresenter(this);
    }

    /**
     * Every id listed here also gets a listener from the binder, and each has a case below. Ids
     * not listed never reach this method.
     */
    @OnClick({R.id.frg_user_center, R.id.frg_user_order_list, R.id.frg_user_lucky_record, R.id.frg_user_address_list, R.id.frg_user_to_recharge, R.id.frg_user_recharge_record, R.id.frg_user_unboxing_record, R.id.frg_user_title_left, R.id.frg_user_title_right, R.id.frg_user_show_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_user_center:
                jump(new Intent(getActivity(), UserInfoActivity.class), false);
                break;
            case R.id.frg_user_to_recharge:
                jump(new Intent(getActivity(), RechargeActivity.class), false);
                break;
            case R.id.frg_user_order_list:
                jump(new Intent(getActivity(), IndianaRecordActivity.class), false);
                break;
            case R.id.frg_user_lucky_record:
                jump(new Intent(getActivity(), WinningRecordActivity.class), false);
                break;
            case R.id.frg_user_address_list:
                jump(new Intent(getActivity(), AddressListActivity.class), false);
                break;
            case R.id.frg_user_recharge_record:
                jump(new Intent(getActivity(), RechargeRecordActivity.class), false);
                break;
            case R.id.frg_user_unboxing_record:
                jump(new Intent(getActivity(), UnboxingRecordActivity.class), false);
                break;
            case R.id.frg_user_show_message:
                // The message button checks sign-in on its own because the screen may still be
                // reached without a positive uid; only a signed-in user starts the chat helper,
                // and anyone else is sent to sign-in.
                if (App.getInstance().getAppBean().getUid() > 0){
                    App.getInstance().getEmHelper();
                    EmHelper.getInstance(getActivity()).startEm();
                }else {
                    jump(new Intent(getActivity(), SignInActivity.class), false);
                }
                break;
            case R.id.frg_user_title_left:
                // The web screen reads the page title and address from the urlTitle and loadUrl
                // extras.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("urlTitle", "签到");
                intent.putExtra("loadUrl", "https://api.shopapp.example/h5/user/myreach");
                jump(intent, false);
                break;
            case R.id.frg_user_title_right:
                jump(new Intent(getActivity(), SettingActivity.class), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 3 to 5 have no case, so taps on the blank cells do nothing.
        switch (position) {
            case 0:
                jump(new Intent(getActivity(), RedPacketActivity.class), false);
                break;
            case 1:
                jump(new Intent(getActivity(), PayPasswordActivity.class), false);
                break;
            case 2:
                jump(new Intent(getActivity(), FriendsShareActivity.class), false);
                break;
            
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field after the base class has handled the view teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void getUserDataSuccess(UserAccountBean userAccountBean) {
        // Set before anything else, so onVisible refreshes resume even if the rest of this method
        // fails.
        isLoad = true;
        try {
            // Caches the account data under key "ui"; an IOException is only printed, and the
            // labels are still filled.
            SharedPreferencesUtil.setObjectToShared("ui", userAccountBean.getData());
        } catch (IOException e) {
            e.printStackTrace();
        }
        App.getInstance().getAppBean().setNickName(userAccountBean.getData().getNickname());
        mNickName.setText("昵称：" + userAccountBean.getData().getNickname());
        ImageLoader.loadCrop(mContext, userAccountBean.getData().getHeadpic(), mAvatar);
        String creditStr1 = "积分：";
        String creditStr2 = String.valueOf(userAccountBean.getData().getPoint());
        String creditStrAll = creditStr1 + creditStr2;
        // Only the number after the label is styled. For "积分：" (3 characters) and point 120,
        // creditStrAll is "积分：120", length 6, so characters 3 to 6 get size 14 and white.
        mCredit.setText(StringUtil.setDifferentTextSizeColor(creditStrAll, creditStr1.length(), creditStrAll.length(), 14, true, getResources().getColor(R.color.white)));
        String goldStr1 = "趣乐币：";
        String goldStr2 = userAccountBean.getData().getBalance();
        String goldStrAll = goldStr1 + goldStr2;
        // Same split as credit. With "趣乐币：" (4 chars) and balance "25.00", goldStrAll has
        // length 9, so chars 4 to 9 are styled.
        mGold.setText(StringUtil.setDifferentTextSizeColor(goldStrAll, goldStr1.length(), goldStrAll.length(), 14, true, getResources().getColor(R.color.white)));
        
        // Keeps balance, pay-password flag and invite code in the shared app bean, overwriting
        // them on every successful load.
        App.getInstance().getAppBean().setBalance(userAccountBean.getData().getBalance());
        App.getInstance().getAppBean().setHavePayPassword(userAccountBean.getData().getSet_paypwd());
        App.getInstance().getAppBean().setInvitecode(userAccountBean.getData().getInvitecode());
    }

    @Override
    public void getUserDataFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void checkInSuccess(String msg) {
        // Success and failure both open the same dialog; only the message text differs.
        showCheckInDialog(msg);
    }

    @Override
    public void checkInFail(String msg) {
        showCheckInDialog(msg);
    }

    /**
     * 是否有新的消息
     */

    @Override
    public void haveNewMsg(boolean isHaveNewMsg) {
        LogUtil.i("客服更新消息" + isHaveNewMsg);
        // INVISIBLE hides the dot but keeps its space, so the message row's layout does not shift
        // when the dot toggles.
        if (isHaveNewMsg) {
            mFrgUserShowMessageRedPoint.setVisibility(View.VISIBLE);
        } else {
            mFrgUserShowMessageRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The dialog reads its text from the checkInContent argument and is shown under the tag "sign"
     * through the fragment manager.
     */
    private void showCheckInDialog(String msg) {
        CheckInDialog signDialog = new CheckInDialog();
        Bundle bundle = new Bundle();
        bundle.putString("checkInContent", msg);
        signDialog.setArguments(bundle);
        signDialog.show(getFragmentManager(), "sign");
        
    }
}
