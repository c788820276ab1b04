/*
 * Fills each row of the unboxing-record list, reusing the square item layout. It hides the
 * lucky-name view, loads the cropped head picture and sets the title, text and date. The lucky
 * code and issue lines are styled from the end of their label to the end of the string. Rows with
 * images get a nested list that loads each image URL with rounded corners.
 */
package com.garvonix.qlbuy.func.user.unboxing;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.UnboxingRecordBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.List;

public class UnboxingRecordAdapter extends CommonAdapter<UnboxingRecordBean.DataBean> {

    private Activity mActivity;

    /**
     * The activity passed in is stored in mActivity and handed to the base adapter with the layout
     * and data list.
     */
    public UnboxingRecordAdapter(Activity context, int layoutId, List<UnboxingRecordBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mActivity = context;
    }

    @Override
    protected void convert(ViewHolder holder, UnboxingRecordBean.DataBean dataBean, int position) {
        // This item layout also has a lucky-name view, which is hidden on every row here.
        holder.setVisible(R.id.frg_unboxing_square_item_lucky_name, false);
        ImageView mHeadImg = holder.getView(R.id.frg_unboxing_square_item_head_img);
        ImageLoader.loadCrop(mContext, dataBean.getHeadpic(), mHeadImg);
        holder.setText(R.id.frg_unboxing_square_item_title, dataBean.getTitle());
        holder.setText(R.id.frg_unboxing_square_item_content, dataBean.getText());
        holder.setText(R.id.frg_unboxing_square_item_date, "晒单日期：" + dataBean.getCreated_at());

        TextView mLuckyCode = holder.getView(R.id.frg_unboxing_square_item_lucky_code);
        String luckyStr1 = "幸运趣乐码：";
        String luckyStr2 = dataBean.getLuckyno();
        // The label "幸运趣乐码：" has 6 characters. With a lucky number of 8 characters the whole
        // string is 14 long, so indices 6 to 14 (just the number) get size 11 and red_deep.
        String luckyStrAll = luckyStr1 + luckyStr2;
        mLuckyCode.setText(StringUtil.setDifferentTextSizeColor(luckyStrAll,
                luckyStr1.length(), luckyStrAll.length(),
                11, true, mContext.getResources().getColor(R.color.red_deep)));

        TextView mLuckyTimes = holder.getView(R.id.frg_unboxing_square_item_the_times);
        String theTimesStr1 = "中奖期号：";
        String theTimesStr2 = dataBean.getIssue();
        // The label "中奖期号：" has 5 characters, so styling starts at index 5 and covers only the
        // issue value, at size 12.
        String theTimesStrAll = theTimesStr1 + theTimesStr2;
        mLuckyTimes.setText(StringUtil.setDifferentTextSizeColor(theTimesStrAll,
                theTimesStr1.length(), theTimesStrAll.length(),
                12, true, mContext.getResources().getColor(R.color.red_deep)));

        // Rows with a non-null image list set a new nested adapter on each bind; the others clear
        // the one a recycled row held.
        if (dataBean.getImgs() != null) {
            // Each row sets up its own adapter for its own image list, so rows don't share image
            // state.
            RecyclerView recyclerView = holder.getView(R.id.frg_unboxing_square_item_recycler_view);
            recyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.frg_unboxing_square_item_item,
                    dataBean.getImgs()) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    ImageView imageView = holder.getView(R.id.frg_unboxing_square_item_item_img);
                    // The 10dp corner radius is converted to pixels for the current screen density
                    // before loading.
                    ImageLoader.loadCorner(mContext,s,imageView, DensityUtil.dp2px(mContext,10));
                }
            });
        } else {
            ((RecyclerView) holder.getView(R.id.frg_unboxing_square_item_recycler_view)).setAdapter(null);
        }
    }
}
