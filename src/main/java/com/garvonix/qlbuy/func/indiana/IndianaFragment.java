/*
 * Shows the home commodity list as a two-column grid. The grid's first item is an inflated header
 * holding a banner, a rolling message strip, a menu grid and a row of filter tabs. Requests go to
 * IndianaPresenter through getData with page, categoryId, filterId and filterType, and results
 * come back through the IView callbacks. On a first-page result, getDataSuccess rebuilds each
 * header part and a new adapter chain: CommodityListAdapter inside HeaderAndFooterWrapper inside
 * LoadMoreWrapper. Pull-to-refresh, load-more, tab clicks and onHiddenChanged all read and write
 * the shared page, filterId, filterType and tabIndex. initHeadView calls mPresenter, so
 * initPrepare must have created it before initData runs.
 */
package com.garvonix.qlbuy.func.indiana;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseFragment;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.IndianaBannerBean;
import com.garvonix.qlbuy.bean.IndianaRollMsgBean;
import com.garvonix.qlbuy.bean.MenuListBean;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.ViewBeanTab;
import com.garvonix.qlbuy.common.EmHelper;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.category.CategoryActivity;
import com.garvonix.qlbuy.func.commodity.CommodityDetailActivity;
import com.garvonix.qlbuy.func.commodity.CommodityListAdapter;
import com.garvonix.qlbuy.func.pay.PayActivity;
import com.garvonix.qlbuy.func.recharge.RechargeActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.user.share.FriendsShareActivity;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.SystemUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.view.QTextSwitcher;
import com.garvonix.qlbuy.widget.CheckInDialog;
import com.garvonix.qlbuy.widget.CommodityDetailBuyPopupWindow;
import com.garvonix.qlbuy.widget.QTabLayout;
import com.garvonix.qlbuy.widget.RecyclerViewGridSpaceItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements several listener interfaces itself, so one instance handles tab clicks, list item
 * clicks, buy clicks and plain view clicks. onClick tells the clicked views apart by id.
 */
public class IndianaFragment extends BaseFragment<IndianaPresenter> implements IndianaContract.IView, QTabLayout.OnQTabClickListener, MultiItemTypeAdapter.OnItemClickListener, View.OnClickListener, CommodityListAdapter.CommodityListAdapterOnBuyClickListener {

    @Bind(R.id.frg_indiana_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.frg_indiana_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Bind(R.id.frg_indiana_assistant)
    ImageView mAssistant;

    @Bind(R.id.frg_indiana_category)
    ImageView mCategory;

    /**
     * Not assigned anywhere in this class, so every request sends its default value 0.
     */
    private int categoryId;

    /**
     * The last page shown. It is set to 1 whenever page one is requested and is raised only when a
     * load-more result arrives. A failed load-more therefore leaves it unchanged, and the next
     * attempt asks for the same page.
     */
    private int page;

    /**
     * Replaced by each first-page result in setList. getDataLoadMoreSuccess appends later pages to
     * it.
     */
    private List<CommodityListBean.DataBean> mDatas;

    private CommodityListAdapter mAdapter;

    private HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * The outermost adapter and the one set on mRecyclerView, so change notifications go through
     * it. It is recreated on every first-page result.
     */
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Inflated once in initHeadView and added as the header of each new HeaderAndFooterWrapper.
     * Adapter position 0 is therefore the header, and data item i sits at position i + 1.
     */
    private View headView;
    private BGABanner mHeadBanner;
    private LinearLayout mHeadCategory;
    private LinearLayout mHeadUnboxing;
    private LinearLayout mHeadSign;
    private LinearLayout mHeadLucky;
    private QTextSwitcher mHeadTextSwitcher;
    private QTabLayout mHeadCategoryTabLayout;
    private RecyclerView mHeadRecyclerView;

    // tab筛选
    private ArrayList<ViewBeanTab> tabs;
    // 请求列表所需要的筛选参数
    private int filterId;
    // 是否正序
    private int filterType = -1;
    // 选中状态下的tab的index
    private int tabIndex;
    // 筛选数据所需要标识
    private List<PreLoadBean.DataBean.FdataBean> allFilter;

    // item dialog
    private CommodityDetailBuyPopupWindow mCommodityDetailBuyPopupWindow;

    private boolean isAddItemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_indiana, container, false);
        // Binding must come before initView, which sets listeners on the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mAssistant.setOnClickListener(this);
        mCategory.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // initHeadView may start the first request, and headView must exist before getDataSuccess
        // hands it to setList.
        initHeadView();

        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新
                getData(page = 1, filterId);
            }
        });
        // Added once here. setList runs on every first-page result, so adding the decoration there
        // would stack another spacing each time. The span count 2 matches the GridLayoutManager
        // set in setList.
        mRecyclerView.addItemDecoration(new RecyclerViewGridSpaceItemDecoration(DensityUtil.dp2px(mContext, 1), 2, true));

    }


    @Override
    protected void initPrepare() {
        // The presenter receives this fragment as its IView and answers through the callback
        // methods below.
        mPresenter = new IndianaPresenter(this);
    }

    private void initHeadView() {
        headView = LayoutInflater.from(mContext).inflate(R.layout.frg_indiana_head, null);
        mHeadBanner = (BGABanner) headView.findViewById(R.id.frg_indiana_head_banner);
        mHeadCategory = (LinearLayout) headView.findViewById(R.id.frg_indiana_head_category);
        mHeadUnboxing = (LinearLayout) headView.findViewById(R.id.frg_indiana_head_unboxing);
        mHeadSign = (LinearLayout) headView.findViewById(R.id.frg_indiana_head_sign);
        mHeadLucky = (LinearLayout) headView.findViewById(R.id.frg_indiana_head_lucky);
        mHeadTextSwitcher = (QTextSwitcher) headView.findViewById(R.id.frg_indiana_head_text_switcher);
        mHeadCategoryTabLayout = (QTabLayout) headView.findViewById(R.id.frg_indiana_head_category_tab_layout);

        // 添加筛选tab
        allFilter = mPresenter.getPreLoadData(mContext);
        // With no filters, no tabs are built and no request starts here. onHiddenChanged also
        // skips reloading, so only a pull-to-refresh fetches data, and it sends filterId 0.
        if (allFilter != null && allFilter.size() > 0) {
            tabs = new ArrayList<>();
            for (int x = 0; x < allFilter.size(); x++) {
                tabs.add(new ViewBeanTab(allFilter.get(x).getValue()));
            }
            mHeadCategoryTabLayout.initData(tabs, this);
            tabIndex = 0;
            mHeadCategoryTabLayout.setCurrentTab(tabIndex);
            // Only the last tab carries the sort arrow. onTabClick switches it between up and
            // down.
            mHeadCategoryTabLayout.setDrawableRight(tabs.size() - 1, R.mipmap.frg_indiana_ic_up);

            // 筛选第一个选中 默认加载第一个筛选id
            ProgressDialogUtil.show(getActivity());
            // page and filterId are assigned inside the call, so the fields already hold 1 and the
            // first filter key when the request goes out. The dialog shown above is closed in
            // getDataSuccess or getDataFail.
            getData(page = 1, filterId = allFilter.get(0).getKey());

        }


        mHeadBanner.setIsNeedShowIndicatorOnOnlyOnePage(true);
        mHeadLucky.setOnClickListener(this);
        mHeadCategory.setOnClickListener(this);
        mHeadUnboxing.setOnClickListener(this);
        mHeadSign.setOnClickListener(this);
    }


    /**
     * The parameters shadow the fields of the same names. categoryId and filterType are always
     * read from the fields.
     */
    private void getData(int page, int filterId) {
        this.mPresenter.getData(page, this.categoryId, filterId, filterType);
    }

    @Override
    public void getDataSuccess(IndianaBannerBean indianaBannerBean, IndianaRollMsgBean indianaRollMsgBean, CommodityListBean commodityListBean, MenuListBean menuListBean) {
        LogUtil.i("首页所有数据加载成功");
        setBanner(indianaBannerBean);
        setRoll(indianaRollMsgBean);
        setMenu(menuListBean);
        setList(commodityListBean);

        // Ends whichever indicator started the request. ProgressDialogUtil.dismiss is also called
        // when a tab click or a pull started it and no dialog was shown.
        mPtrFrame.refreshComplete();
        ProgressDialogUtil.dismiss(getActivity());
    }

    @Override
    public void getDataFail(String msg) {
        ProgressDialogUtil.dismiss(getActivity());
        // The message is not shown. Only the dialog and the refresh indicator are cleared, and the
        // previous list stays on screen.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getDataLoadMoreSuccess(List<CommodityListBean.DataBean> moreDatas) {
        // Incremented only here. With page 3 shown, load-more asks for 4, and page becomes 4 only
        // when this callback runs.
        page++;
        mDatas.addAll(moreDatas);
        // Notifies loadMoreWrapper rather than mAdapter because the wrapper is the adapter
        // attached to the RecyclerView.
        loadMoreWrapper.notifyDataSetChanged();
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getDataLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        loadMoreWrapper.setLoadOver(false);
    }

    @Override
    public void checkInSuccess(String msg) {
        // Check-in success and failure both show the server's message in the same dialog.
        showCheckInDialog(msg);
    }

    @Override
    public void checkInFail(String msg) {
        showCheckInDialog(msg);
    }

    @Override
    public void buyMoreSuccess(CommodityDetailBean buyMoreBean) {
        // Opens the detail screen for the gpid returned by the presenter. Unlike the other detail
        // launches, this sets no next id or source extra.
        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
        intent.putExtra("commodityId", buyMoreBean.getData().getGpid());
        jump(intent, false);
    }

    @Override
    public void buyMoreFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void getRedPacketCountSuccess(RedPacketCountBean redPacketCountBean, int amount, int commodityId, int count, String title) {
        ProgressDialogUtil.dismiss(getActivity());
        // The buy popup closes only once the count arrives. getRedPacketCountFail leaves it open,
        // so the user can submit again.
        if (null != mCommodityDetailBuyPopupWindow) {
            mCommodityDetailBuyPopupWindow.dismiss();
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("commodityCount", count);
        intent.putExtra("commodityTitle", title);
        intent.putExtra("commodityPrice", amount);
        intent.putExtra("commodityRedPacketCount", redPacketCountBean.getData().getCount());
        getActivity().startActivity(intent);
    }

    @Override
    public void getRedPacketCountFail(String msg) {
        ProgressDialogUtil.dismiss(getActivity());
        ToastUtil.showShort(msg);
    }

    private void setBanner(IndianaBannerBean indianaBannerBean) {

        // The adapter and delegate are set again on every first-page result, replacing the
        // previous ones.
        mHeadBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // Banner models are the IndianaBannerBean.DataBean items passed to setData below,
                // which is why the cast holds.
                IndianaBannerBean.DataBean dataBean = (IndianaBannerBean.DataBean) model;
                ImageLoader.load(banner.getContext(), dataBean.getImg(), (ImageView) view);
            }
        });
        BGABanner.Delegate delegate = new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                IndianaBannerBean.DataBean dataBean = (IndianaBannerBean.DataBean) model;
                // type picks the target: 1 opens the web page with url and desc as its title, 2
                // opens commodity detail by gid, 3 opens recharge and 4 opens friends share. Any
                // other type only logs.
                switch (dataBean.getType()) {
                    case 1:
                        //web链接
                        Intent creditIntent = new Intent(getActivity(), WebActivity.class);
                        creditIntent.putExtra("loadUrl", dataBean.getUrl());
                        creditIntent.putExtra("urlTitle", dataBean.getDesc());
                        jump(creditIntent, false);
                        break;
                    case 2:
                        //商品
                        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                        intent.putExtra("commodityId", dataBean.getGid());
                        intent.putExtra("commodityNextId", 0);
                        intent.putExtra("commodityFrom", 7);
                        jump(intent, false);
                        break;
                    case 3:
                        //充值
                        jump(new Intent(getActivity(), RechargeActivity.class), false);
                        break;
                    case 4:
                        //分享
                        jump(new Intent(getActivity(), FriendsShareActivity.class), false);
                        break;
                    default:
                        break;
                }
                LogUtil.i("点击banner" + dataBean.getUrl());
            }
        };
        // 给banner设置点击事件
        mHeadBanner.setDelegate(delegate);
        mHeadBanner.setData(indianaBannerBean.getData(), null);
    }

    private void setRoll(IndianaRollMsgBean indianaRollMsgBean) {

        // A missing or empty message list leaves the switcher as it was, so any earlier messages
        // keep scrolling.
        if (indianaRollMsgBean.getData() != null && indianaRollMsgBean.getData().size() > 0) {

            // 如果界面恢复的时候不会重复加载循环滚动啦
            if (page == 1 && mHeadTextSwitcher != null) {
                mHeadTextSwitcher.removeAllViews();
                mHeadTextSwitcher.stopAutoScroll();
            }

            ArrayList<String> msgList = new ArrayList<>();
            for (int x = 0; x < indianaRollMsgBean.getData().size(); x++) {
                msgList.add(indianaRollMsgBean.getData().get(x).getContent());
            }
            mHeadTextSwitcher.setTextList(msgList);
            //设置字体
            mHeadTextSwitcher.setText(12, 0, getResources().getColor(R.color.red_deep));
            //间隔时间
            mHeadTextSwitcher.setTextStillTime(3000);
            //动画时间
            mHeadTextSwitcher.setAnimTime(600);
            mHeadTextSwitcher.startAutoScroll();
        }
    }

    private void setMenu(MenuListBean menuListBean) {

        // Declared final so the click listener below can read the tapped entry by position.
        final List<MenuListBean.DataBean> mMenuData = menuListBean.getData();

        if (mMenuData != null && mMenuData.size() > 0) {

            // Each menu cell is a square one quarter of the screen width wide, with its icon half
            // that side. On a 1080-pixel-wide screen the cell is 270 px and the icon 135 px.
            final int width = SystemUtil.getScreenWidth(getActivity()) / 4;

            // Looked up only when menu data exists, so the field stays null until a result with
            // menu entries arrives.
            mHeadRecyclerView = (RecyclerView) headView.findViewById(R.id.frg_indiana_head_category_recycler_view);
            CommonAdapter<MenuListBean.DataBean> commonAdapter = new CommonAdapter<MenuListBean.DataBean>(getActivity(), R.layout.frg_indiana_head_item, mMenuData) {
                @Override
                protected void convert(ViewHolder viewHolder, MenuListBean.DataBean item, int position) {
                    LinearLayout linearLayout = viewHolder.getView(R.id.frg_indiana_head_item_layout);
                    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                    layoutParams.height = width;
                    layoutParams.width = width;
                    linearLayout.setLayoutParams(layoutParams);

                    ImageView imageView = viewHolder.getView(R.id.frg_indiana_head_item_img);
                    ViewGroup.LayoutParams mLayoutParamsImage = imageView.getLayoutParams();
                    mLayoutParamsImage.height = width / 2;
                    mLayoutParamsImage.width = width / 2;
                    imageView.setLayoutParams(mLayoutParamsImage);
                    ImageLoader.load(getActivity(), item.getIcon(), imageView);
                    viewHolder.setText(R.id.frg_indiana_head_item_text, item.getTitle());
                }
            };

            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("urlTitle", mMenuData.get(position).getTitle());
                    // The current uid is appended directly to the end of the entry's url.
                    intent.putExtra("loadUrl", mMenuData.get(position).getUrl() + App.getInstance().getAppBean().getUid());

                    // Type 1 entries need a signed-in user (uid > 0) and send anyone else to
                    // sign-in. Every other type opens the web page for anyone.
                    if (mMenuData.get(position).getType() == 1) {
                        if (App.getInstance().getAppBean().getUid() > 0) {
                            jump(intent, false);
                        } else {
                            jump(new Intent(getActivity(), SignInActivity.class), false);
                        }
                    } else {
                        jump(intent, false);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mHeadRecyclerView.setAdapter(commonAdapter);
        }
    }

    private void setList(CommodityListBean commodityListBean) {
        // Builds a new adapter chain each time. The layering puts the header before the items and
        // the load-more footer after everything.
        mDatas = commodityListBean.getData();
        mAdapter = new CommodityListAdapter(mContext, R.layout.frg_commodity_list_item, mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setBuyClickListener(this);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        headerAndFooterWrapper.addHeaderView(headView);
        loadMoreWrapper = new LoadMoreWrapper<>(headerAndFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多
                getData(page + 1, filterId);
            }
        });
        // Two columns, matching the span count given to the item decoration in initData.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields. The header views and adapters held in other fields
        // keep their references.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment is shown again, it reloads page 1 with the selected tab's filter
        // key and shows the progress dialog. tabIndex and filterType keep their values.
        if (!hidden && allFilter != null && allFilter.size() > 0) {
            ProgressDialogUtil.show(getActivity());
            getData(page = 1, filterId = allFilter.get(tabIndex).getKey());
        }
    }

    @Override
    public void onTabClick(ViewBeanTab tabItem) {

        // indexOf matches by equals. Because tabs and allFilter share the same order, tabIndex
        // also picks the filter key below.
        tabIndex = tabs.indexOf(tabItem);
        mHeadCategoryTabLayout.setCurrentTab(tabIndex);
        filterId = allFilter.get(tabIndex).getKey();

        // 最后一个加筛选条件
        if (tabIndex == tabs.size() - 1) {

            // The last tab cycles its sort order. The first click goes from -1 to 0 and keeps the
            // up arrow set in initHeadView. The next click goes from 0 to 1 and shows down, and
            // the one after goes from 1 to 0 and shows up again.
            if (filterType == -1) {
                filterType = 0;
            } else if (filterType == 0) {
                // 由上到下顺序
                filterType = 1;
                mHeadCategoryTabLayout.setDrawableRight(tabIndex, R.mipmap.frg_indiana_ic_down);
            } else {
                filterType = 0;
                mHeadCategoryTabLayout.setDrawableRight(tabIndex, R.mipmap.frg_indiana_ic_up);
            }

        } else {
            // Other tabs force 1. Returning to the last tab from another tab then goes from 1 to 0
            // and shows the up arrow, even if it last showed down.
            filterType = 1;
        }

        // Restarts at page 1 with the new filter and shows no progress dialog. getDataSuccess
        // rebuilds the whole list.
        getData(page = 1, filterId);
    }

    @Override
    public void onBuyClick(final int position) {

        if (null != mDatas && mDatas.size() > 0) {
            // Reads mDatas at position - 1, the same header offset that onItemClick uses.
            final int unitPrice = mDatas.get(position - 1).getEachprice();
            // Signed-in users (uid > 0) get the quantity popup, and everyone else goes to sign-in.
            if (App.getInstance().getAppBean().getUid() > 0) {
                mCommodityDetailBuyPopupWindow = new CommodityDetailBuyPopupWindow(getActivity(), mDatas.get(position - 1).getGpid(), unitPrice, mDatas.get(position - 1).getRemaintimes(), mDatas.get(position - 1).getTotaltimes(), mDatas.get(position - 1).getGtitle(), new CommodityDetailBuyPopupWindow.CommodityDetailBuySubmitListener() {
                    @Override
                    public void onSubmit(int count) {
                        ProgressDialogUtil.show(getActivity());
                        // The amount sent is unit price times count: a unit price of 2 and a count
                        // of 5 send 10. It returns with gpid, count and title in
                        // getRedPacketCountSuccess.
                        mPresenter.getRedPacketCount(unitPrice * count, mDatas.get(position - 1).getGpid(), count, mDatas.get(position - 1).getGtitle());
                    }
                });
                mCommodityDetailBuyPopupWindow.showAtBootom(mRecyclerView);
            } else {
                jump(new Intent(getActivity(), SignInActivity.class), false);
            }
        }

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // -1减去头部的item
        if (null != mDatas && mDatas.size() > 0) {
            Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
            // The data index is one less than the adapter position: a tap on adapter position 1
            // opens mDatas.get(0).
            intent.putExtra("commodityId", mDatas.get(position - 1).getGpid());
            intent.putExtra("commodityNextId", mDatas.get(position - 1).getNext_gpid());
            intent.putExtra("commodityFrom", 6);
            jump(intent, false);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Handles both views bound from the fragment layout and the four header views registered
        // in initHeadView. The top category icon and the header category entry open the same
        // screen.
        switch (v.getId()) {
            case R.id.frg_indiana_category:
                jump(new Intent(getActivity(), CategoryActivity.class), false);
                break;
            case R.id.frg_indiana_assistant:
                // The assistant, check-in and lucky entries all require uid > 0 and otherwise open
                // sign-in.
                if (App.getInstance().getAppBean().getUid() > 0) {
                    App.getInstance().getEmHelper();
                    EmHelper.getInstance(getActivity()).startEm();
                } else {
                    jump(new Intent(getActivity(), SignInActivity.class), false);
                }
                break;
            case R.id.frg_indiana_head_category:
                jump(new Intent(getActivity(), CategoryActivity.class), false);
                break;
            case R.id.frg_indiana_head_unboxing:
                Intent intentUnboxing = new Intent(getActivity(), WebActivity.class);
                intentUnboxing.putExtra("urlTitle", "精选晒单");
                intentUnboxing.putExtra("loadUrl", "http://api.shop.example/h5/good/sharelist/");
                intentUnboxing.putExtra("webType", 701);
                jump(intentUnboxing, false);
                break;
            case R.id.frg_indiana_head_sign:
                if (App.getInstance().getAppBean().getUid() > 0) {
                    // The result arrives in checkInSuccess or checkInFail, and both show the
                    // message through showCheckInDialog.
                    mPresenter.checkIn();
                } else {
                    jump(new Intent(getActivity(), SignInActivity.class), false);
                }
                break;
            case R.id.frg_indiana_head_lucky:
                if (App.getInstance().getAppBean().getUid() > 0) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("urlTitle", "幸运轮盘");
                    intent.putExtra("loadUrl", "http://api.shop.example/h5/user/mylottery");
                    jump(intent, false);
                } else {
                    jump(new Intent(getActivity(), SignInActivity.class), false);
                }

                break;
        }
    }

    private void showCheckInDialog(String msg) {
        CheckInDialog signDialog = new CheckInDialog();
        Bundle bundle = new Bundle();
        // The message is passed in the dialog's arguments under the key checkInContent, and the
        // dialog is shown with the tag sign.
        bundle.putString("checkInContent", msg);
        signDialog.setArguments(bundle);
        signDialog.show(getFragmentManager(), "sign");
    }


}
