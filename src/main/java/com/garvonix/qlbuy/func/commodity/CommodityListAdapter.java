/*
 * Binds each product row: title, thumbnail, an optional corner tag, a progress bar with a
 * two-style progress label, and a buy button. CommonAdapter calls convert for every row it shows.
 * A buy click is passed to the listener set through setBuyClickListener, so the host screen
 * decides what buying does.
 */
package com.garvonix.qlbuy.func.commodity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.List;

/**
 * 商品列表的适配器
 */

public class CommodityListAdapter extends CommonAdapter<CommodityListBean.DataBean> {

    /**
     * Package-private and null until setBuyClickListener is called; a buy click before that does
     * nothing.
     */
    CommodityListAdapterOnBuyClickListener mBuyClickListener;

    public CommodityListAdapter(Context context, int layoutId, List<CommodityListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommodityListBean.DataBean dataBean, final int position) {

        holder.setText(R.id.frg_commodity_list_item_title, dataBean.getGtitle());

        ImageView imageView = holder.getView(R.id.frg_commodity_list_item_img);

        ImageLoader.load(mContext, dataBean.getGthumbimg(), imageView);

        // 控制显示角标
        if (dataBean.getEachprice()==10){
            // getEachprice() equal to 10 is checked first, so that tag wins even when getType() is
            // also 2.
            holder.setVisible(R.id.frg_commodity_list_item_tag, true);
            ImageView tagImg = holder.getView(R.id.frg_commodity_list_item_tag);
            ImageLoader.load(mContext, R.mipmap.act_main_ic_tag_10, tagImg);
        } else if (dataBean.getType()==2){
            holder.setVisible(R.id.frg_commodity_list_item_tag, true);
            ImageView tagImg = holder.getView(R.id.frg_commodity_list_item_tag);
            ImageLoader.load(mContext, R.mipmap.act_main_ic_tag_fast, tagImg);
        } else {
            // Hiding is needed because rows are recycled; without it a row could keep the tag of
            // the item bound to it before.
            holder.setVisible(R.id.frg_commodity_list_item_tag, false);
        }

        // 开奖进度
        holder.setProgress(R.id.frg_commodity_list_item_progress_bar, dataBean.getPercent());

        TextView progressText = holder.getView(R.id.frg_commodity_list_item_progress_text);

        String progressText1 = "开奖进度：";
        String progressText2 = dataBean.getPercent() + "%";
        String progressTextAll = progressText1 + progressText2;
        // Only the part after the prefix is styled, with size 11, the true flag and red_deep. For
        // a percent of 45 the text is "开奖进度：45%", 8 characters, and the span runs from index 5 to
        // 8.
        progressText.setText(StringUtil.setDifferentTextSizeColor(progressTextAll,
                progressText1.length(),progressTextAll.length(),
                11,true, mContext.getResources().getColor(R.color.red_deep)));

        // 夺宝马上购买按钮的点击事件
        holder.setOnClickListener(R.id.frg_commodity_list_item_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind. Each bind sets a new listener, so a
                // recycled button reports the row it now shows.
                if (mBuyClickListener!=null)
                    mBuyClickListener.onBuyClick(position);
            }
        });

    }

    // 外部扩展点击事件
    public void setBuyClickListener(CommodityListAdapterOnBuyClickListener buyClickListener) {
        mBuyClickListener = buyClickListener;
    }

    public interface CommodityListAdapterOnBuyClickListener {
        void onBuyClick(int position);
    }

}
