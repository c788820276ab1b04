/*
 * Binds one unboxing post per row: avatar, title, winner name, text, date, two labels whose values
 * are styled apart from their prefixes, and a nested RecyclerView of the post's images. A row with
 * an image list gets its own inner CommonAdapter, whose convert loads every URL with rounded
 * corners.
 */
package com.garvonix.qlbuy.func.commodity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.List;

public class CommodityUnboxingAdapter extends CommonAdapter<UnboxingListBean.DataBean> {

    private Activity mActivity;

    public CommodityUnboxingAdapter(Activity context, int layoutId, List<UnboxingListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mActivity = context;
    }

    @Override
    protected void convert(ViewHolder holder, UnboxingListBean.DataBean dataBean, int position) {

        ImageView mHeadImg = holder.getView(R.id.frg_unboxing_square_item_head_img);
        ImageLoader.loadCrop(mContext, dataBean.getHeadpic(), mHeadImg);

        holder.setText(R.id.frg_unboxing_square_item_title, dataBean.getTitle());
        // Java string concatenation turns a null nickname or date into the text "null" rather than
        // failing.
        holder.setText(R.id.frg_unboxing_square_item_lucky_name, "幸运会员：" + dataBean.getNickname());
        holder.setText(R.id.frg_unboxing_square_item_content, dataBean.getText());
        holder.setText(R.id.frg_unboxing_square_item_date, "晒单日期：" + dataBean.getCreated_at());

        TextView mLuckyCode = holder.getView(R.id.frg_unboxing_square_item_lucky_code);
        String luckyStr1 = "幸运趣乐码：";
        String luckyStr2 = dataBean.getLuckyno();
        String luckyStrAll = luckyStr1 + luckyStr2;
        // The styled span starts after the 6-character prefix. A code of "1000123" gives a
        // 13-character string styled from 6 to 13, at size 11.
        mLuckyCode.setText(StringUtil.setDifferentTextSizeColor(luckyStrAll,
                luckyStr1.length(), luckyStrAll.length(), 11, true,
                mContext.getResources().getColor(R.color.red_deep)));

        TextView mLuckyTimes = holder.getView(R.id.frg_unboxing_square_item_the_times);

        String theTimesStr1 = "中奖期号：";
        String theTimesStr2 = dataBean.getIssue();
        String theTimesStrAll = theTimesStr1 + theTimesStr2;
        // Same pattern with a 5-character prefix and size 12; for an issue of "88" the span runs
        // from 5 to 7.
        mLuckyTimes.setText(StringUtil.setDifferentTextSizeColor(theTimesStrAll,
                theTimesStr1.length(), theTimesStrAll.length(), 12, true,
                mContext.getResources().getColor(R.color.red_deep)));

        // A new inner adapter is built on every bind when the item has an image list; otherwise the
        // one a recycled row held is cleared.
        if (dataBean.getImgs() != null) {
            RecyclerView recyclerView = holder.getView(R.id.frg_unboxing_square_item_recycler_view);
            // Inside this inner convert, holder and position shadow the outer ones and refer to
            // one image cell of the nested list.
            CommonAdapter<String> mItemAdapter = new CommonAdapter<String>(mContext,
                    R.layout.frg_unboxing_square_item_item, dataBean.getImgs()) {
                @Override
                protected void convert(ViewHolder holder, String imgUrl, int position) {
                    ImageView imageView = holder.getView(R.id.frg_unboxing_square_item_item_img);
                    // The corner radius is 10 dp converted to pixels for the current screen, so
                    // corners keep the same look across densities.
                    ImageLoader.loadCorner(mContext, imgUrl, imageView, DensityUtil.dp2px(mContext, 10f));
                }
            };
            recyclerView.setAdapter(mItemAdapter);
        } else {
            ((RecyclerView) holder.getView(R.id.frg_unboxing_square_item_recycler_view)).setAdapter(null);
        }

    }


}
