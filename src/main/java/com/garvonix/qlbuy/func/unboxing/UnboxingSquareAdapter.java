/*
 * Reuses the superclass's binding of a commodity post row, then wires up the row's inner image
 * list. When that inner RecyclerView's adapter is a MultiItemTypeAdapter and the post has images,
 * tapping an image opens UnboxingShowImgDialog with the image list and the tapped index. The
 * dialog is shown with the FragmentManager passed to the constructor.
 */
package com.garvonix.qlbuy.func.unboxing;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.func.commodity.CommodityUnboxingAdapter;
import com.garvonix.qlbuy.widget.UnboxingShowImgDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒单广场：与商品往期晒单同样显示，点击图片打开大图。
 */
public class UnboxingSquareAdapter extends CommodityUnboxingAdapter {

    private FragmentManager mFragmentManager;

    public UnboxingSquareAdapter(Activity context, int layoutId, List<UnboxingListBean.DataBean> datas, FragmentManager fm) {
        super(context, layoutId, datas);
        mFragmentManager = fm;
    }

    @Override
    protected void convert(ViewHolder holder, final UnboxingListBean.DataBean dataBean, int position) {
        super.convert(holder, dataBean, position);
        RecyclerView recyclerView = holder.getView(R.id.frg_unboxing_square_item_recycler_view);
        // The instanceof test is false for a null adapter, so a row whose inner list has no
        // adapter gets no tap handling.
        if (dataBean.getImgs() != null && recyclerView.getAdapter() instanceof MultiItemTypeAdapter) {
            ((MultiItemTypeAdapter) recyclerView.getAdapter()).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int imgIndex) {
                    Bundle bundle = new Bundle();
                    // The list is copied into an ArrayList because putStringArrayList takes that
                    // type; imgIndex is the inner adapter's position of the tapped image.
                    bundle.putStringArrayList("unboxingImgs", new ArrayList<>(dataBean.getImgs()));
                    bundle.putInt("unboxingImgPosition", imgIndex);
                    UnboxingShowImgDialog dialog = new UnboxingShowImgDialog();
                    dialog.setArguments(bundle);
                    dialog.show(mFragmentManager, "unboxing");
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int imgIndex) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        }
    }
}
