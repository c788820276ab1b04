/*
 * Shows the product categories in a grid and sends a tap to the matching screen. initData creates
 * the presenter and asks it for categories. The presenter then calls back either
 * getCategorysSuccess or getCategorysFail. getCategorysSuccess keeps the list in mDatas and
 * installs the click listener and an adapter that draws each item's image and name.
 * getCategorysFail shows the message in a toast. A tap on category id 1 goes to the main screen,
 * and any other id goes to the commodity list for that category.
 */
package com.garvonix.qlbuy.func.category;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.CategorysBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.abslistview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.abslistview.ViewHolder;
import com.garvonix.qlbuy.func.commodity.CommodityListActivity;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import java.util.List;

public class CategoryActivity extends BaseActivity<CategoryPresenter> implements CategoryContract.IView, AdapterView.OnItemClickListener {
    @Bind(R.id.act_category_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_category_grid_layout)
    GridView mGridLayout;
    /**
     * Set only in getCategorysSuccess; onItemClick reads it by position, so it must be the same
     * list the adapter shows.
     */
    private List<CategorysBean.DataBean> mDatas;
    @Override
    protected int getContentView() {
        return R.layout.act_category;
    }

    @Override
    protected void initView() {
        // Only the back action does anything: it closes this screen, while left and right clicks
        // are ignored.
        mTitleBar.setShowBackTitleClickCallback("产品分类", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new CategoryPresenter(this);
        mPresenter.getCategorys();
    }

    @Override
    public void getCategorysSuccess(CategorysBean categorysBean) {

        mDatas = categorysBean.getData();

        // The listener is attached only after data arrives, so onItemClick cannot run while mDatas
        // is still null.
        mGridLayout.setOnItemClickListener(this);
        mGridLayout.setAdapter(new CommonAdapter<CategorysBean.DataBean>(this, R.layout.act_category_item, mDatas) {

            @Override
            protected void convert(ViewHolder viewHolder, CategorysBean.DataBean item, int position) {
                ImageView imageView = viewHolder.getView(R.id.act_category_item_img);
                ImageLoader.load(CategoryActivity.this,item.getImg(),imageView);
                viewHolder.setText(R.id.act_category_item_title,item.getCname());

            }
        });
    }

    @Override
    public void getCategorysFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Category id 1 opens MainActivity with mainIndex 1 and passes true to jump; every
            // other id opens the commodity list with its id and name as extras and passes false.
            if (mDatas.get(position).getCategory_id() == 1) {
                Intent intentMain = new Intent(this, MainActivity.class);
                intentMain.putExtra("mainIndex",1);
                jump(intentMain,true);
            } else {
                Intent intent = new Intent(this, CommodityListActivity.class);
                intent.putExtra("categoryId", mDatas.get(position).getCategory_id());
                intent.putExtra("categoryName", mDatas.get(position).getCname());
                jump(intent, false);
            }


    }
}
