/*
 * Screen that lists the user's saved addresses and returns a chosen address id to its caller. The
 * presenter fetches pages of addresses and calls back into the IView methods here. A page 1 result
 * rebuilds the adapter and the list, while later pages append to mDatas. Page 1 is requested on
 * every resume and on pull-to-refresh, and the load-more footer requests page + 1, with page
 * advanced only once that request succeeds. Deleting goes through a confirm dialog to the
 * presenter, which reports back with the row position to remove.
 */
package com.garvonix.qlbuy.func.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.AddressListBean;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.util.AlertDialogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.IView {

    @Bind(R.id.act_address_list_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_address_list_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.act_address_list_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.act_address_list_add_address)
    Button mAddAddress;

    /**
     * Last page loaded successfully; reset to 1 on refresh and resume, and raised only in
     * getAddressListLoadMoreSuccess.
     */
    private int page = 1;
    private AddressListAdapter mAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * The same list object the adapter renders, so appending or removing here and then notifying
     * the wrapper changes the rows shown.
     */
    private List<AddressListBean.DataBean> mDatas;

    @Override
    protected int getContentView() {
        return R.layout.act_address_list;
    }

    @Override
    protected void initView() {
        // Created here and then used by the refresh handler, onResume and the adapter callbacks
        // below.
        mPresenter = new AddressListPresenter(this);

        mTitleBar.setShowBackTitleClickCallback("地址纪录", false, null, new TitleBar.TitleClickCallback() {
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

        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh starts over from the first page; the presenter sends page 1
                // results to getAddressListSuccess, which rebuilds the list.
                page = 1;
                mPresenter.getAddressList(page);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also refreshes the list after returning from
        // AddressAddActivity.
        ProgressDialogUtil.show(this);
        page = 1;
        mPresenter.getAddressList(page);
    }

    @Override
    public void getAddressListSuccess(AddressListBean addressListBean) {
        // Ends the pull-to-refresh animation, whichever path started this first-page load.
        mPtrFrame.refreshComplete();
        mDatas = addressListBean.getData();

        // A new adapter and wrapper are built on every first-page load, replacing whatever rows
        // the previous load or load-mores had shown.
        mAdapter = new AddressListAdapter(this, R.layout.act_address_list_item, mDatas, new AddressListAdapter.OnItemDeleteListener() {
            @Override
            public void delete(final int addressId, final int position) {
                AlertDialogUtil.showAlertDialog(AddressListActivity.this,
                        "", "确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.delAddress(addressId, position);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                AlertDialogUtil.showAlertDialog(AddressListActivity.this,
                        "", "选择此地址？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                // position indexes mDatas directly, because the footer row sits
                                // after the data; tapping the third row returns the address id of
                                // mDatas.get(2) as the "addressId" extra.
                                intent.putExtra("addressId", mDatas.get(position).getAddress_id());
                                setResult(RESULT_OK, intent);
                                finish();
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper adds a footer row built from view_normal_footer; when that row is reached it
        // asks for the next page.
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is not advanced here. With page 2 loaded, this asks for 3, and page becomes
                // 3 only in getAddressListLoadMoreSuccess, so after a failure the next request
                // asks for 3 again.
                mPresenter.getAddressList(page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // Closes the progress dialog opened in onResume once the list is in place.
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getAddressListFail(String msg) {
        mPtrFrame.refreshComplete();
        ToastUtil.showShort(msg);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getAddressListLoadMoreSuccess(List<AddressListBean.DataBean> mMoreData) {
        // Advanced only after the new page arrived, keeping page equal to the last page actually
        // shown.
        page++;
        mPtrFrame.refreshComplete();
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getAddressListLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        // Also reached when the next page comes back empty, in which case the toast shows the
        // server's message.
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }

    @Override
    public void delAddressSuccess(BaseRequestBean baseRequestBean, int position) {
        ToastUtil.showShort(baseRequestBean.getMessage());
        // Removes from the shared list, then notifies only that row so the rows after it shift up
        // without a full rebind.
        mDatas.remove(position);
        mLoadMoreWrapper.notifyItemRemoved(position);
    }

    @Override
    public void delAddressFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @OnClick(R.id.act_address_list_add_address)
    public void onClick(View view) {
        // When the user returns from the add screen, onResume reloads page 1, so a new address
        // appears.
        jump(new Intent(this, AddressAddActivity.class), false);
    }
}
