/*
 * Shows the user's winning records as a pull-to-refresh, paged list and lets them pick a delivery
 * address for a won item. Every onResume and every pull-down reloads page 1 through
 * WinningRecordPresenter, and the reply comes back on one of the IView callbacks. A
 * getWinningRecordSuccess reply rebuilds the adapter and its load-more wrapper, while further
 * pages are appended to mDatas. Tapping a row opens WinningDetailActivity, and the ask-to-ship
 * button opens AddressListActivity for a result that is sent back to the presenter as an address
 * choice.
 */
package com.garvonix.qlbuy.func.user.winning;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningRecordBean;
import com.garvonix.qlbuy.common.EmHelper;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.address.AddressListActivity;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class WinningRecordActivity extends BaseActivity<WinningRecordPresenter>
        implements WinningRecordContract.IView {

    @Bind(R.id.act_winning_record_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.frg_indiana_list_end_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.act_winning_record_back)
    ImageView mBack;
    @Bind(R.id.act_winning_record_assistant)
    ImageView mAssistant;

    private WinningRecordActivity mActivity;
    /**
     * Number of the last page merged into the list; it is reset to 1 and grows only when a
     * load-more succeeds.
     */
    private int page = 1;
    private List<WinningRecordBean.DataBean> mDatas;
    private WinningRecordAdapter mAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Gpid of the item whose address is being chosen. It is kept between startActivityForResult
     * and onActivityResult because onActivityResult reads only addressId from the result.
     */
    private int commodityId;

    @Override
    protected int getContentView() {
        return R.layout.act_winning_record;
    }

    @Override
    protected void initView() {
        mActivity = this;
        mPresenter = new WinningRecordPresenter(this);
        //设置刷新监听
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down starts over from page 1, so the next load-more asks for page 2.
                page = 1;
                mPresenter.getWinningRecord(page);
            }
        });
        mEmptyViewTitle.setText("宝宝离好运只有一枚趣乐币的距离");
        mEmptyViewSubmit.setText("立即投币购物");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取数据
        page = 1;
        // Reloading on every resume also refreshes the list after returning from the detail or
        // address screens; the success or fail callback closes the progress dialog again.
        ProgressDialogUtil.show(this);
        mPresenter.getWinningRecord(page);
    }

    @Override
    public void getWinningRecordSuccess(WinningRecordBean winningRecordBean) {
        mPtrFrame.refreshComplete();
        // A record that arrives after an empty or failed load shows the list again.
        mPtrFrame.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        // The new list and a fresh adapter replace the old ones, so any pages loaded earlier are
        // dropped.
        mDatas = winningRecordBean.getData();
        //初始化完整数据列表
        mAdapter = new WinningRecordAdapter(this,
                R.layout.act_winning_record_item,
                mDatas,
                new WinningRecordAdapter.OnItemFunClickListener() {
                    @Override
                    public void onItemFunClick(int position) {
                        // The item's id is stored before the address list opens so that
                        // onActivityResult knows which item the chosen address belongs to.
                        commodityId = mDatas.get(position).getGpid();
                        Intent intent = new Intent(mActivity, AddressListActivity.class);
                        // 650 is the request code that onActivityResult matches.
                        mActivity.startActivityForResult(intent, 650);
                    }
                });

        //设置列表item点击监听
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                commodityId = mDatas.get(position).getGpid();
                Intent intent = new Intent(WinningRecordActivity.this, WinningDetailActivity.class);
                // The detail screen receives the item's gpid under the extra key "commodityId".
                intent.putExtra("commodityId", commodityId);
                jump(intent, false);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //初始化加载更多完整数据列表
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        //设置列表加载更多view
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        //设置列表加载更多监听
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested as page + 1 without changing page, which advances
                // only after that page arrives, so a failed request retries the same number.
                // Example: with page 2 shown, a scroll asks for 3, and page becomes 3 only in
                // getWinningRecordLoadMoreSuccess.
                mPresenter.getWinningRecord(page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The address call is made only on a successful return with request code 650 and a
        // non-null intent; a missing addressId extra falls back to 0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 650:
                    if (data != null) {
                        int addressId = data.getIntExtra("addressId", 0);
                        mPresenter.setAddressId(addressId, commodityId);
                    }
                    break;
            }
        }
    }

    @Override
    public void getWinningRecordFail(String msg) {
        mPtrFrame.refreshComplete();
        // A failed page-1 load swaps the list for the empty-state layout whose texts initView set.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getWinningRecordLoadMoreSuccess(List<WinningRecordBean.DataBean> mMoreData) {
        // page is advanced here, after the data has arrived, so it stays equal to the last page
        // actually shown.
        page++;
        mPtrFrame.refreshComplete();
        mDatas.addAll(mMoreData);
        // The wrapper is notified rather than mAdapter because the wrapper is what the
        // RecyclerView holds.
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getWinningRecordLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }

    @Override
    public void setAddressIdSuccess(BaseRequestBean baseRequestBean) {
        ToastUtil.showShort(baseRequestBean.getMessage());
    }

    @Override
    public void setAddressIdFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @OnClick({R.id.act_winning_record_back,
            R.id.act_winning_record_assistant,
            R.id.include_normal_list_empty_view_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_winning_record_back:
                //关闭
                finish();
                break;
            case R.id.act_winning_record_assistant:
                //聊天
                App.getInstance().getEmHelper();
                EmHelper.getInstance(this).startEm();
                break;
            case R.id.include_normal_list_empty_view_submit:
                //首页
                jump(new Intent(this, MainActivity.class), true);
                break;
        }
    }
}
