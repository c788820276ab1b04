/*
 * Binds each recommended commodity to a list item that shows its title, thumbnail, an optional tag
 * image, and a draw progress bar with percentage text. convert runs for every bound row and
 * reports taps on the buy button to a single listener by position, which the activity uses to
 * index its own copy of the list.
 */
package com.garvonix.qlbuy.func.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.RecommendBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.List;

/**
 * 支付成功适配器
 *
 */
public class PaySuccessAdapter extends CommonAdapter<RecommendBean.DataBean> {
    PaySuccessAdapterOnBuyClickListener mBuyClickListener;

    /**
     * 构造方法
     */
    public PaySuccessAdapter(Context context, int layoutId, List<RecommendBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final RecommendBean.DataBean dataBean, final int position) {
        holder.setText(R.id.frg_commodity_list_item_title, dataBean.getGtitle());

        ImageView imageView = holder.getView(R.id.frg_commodity_list_item_img);
        ImageLoader.load(mContext, dataBean.getGthumbimg(), imageView);

        // Tag choice: an each price of 10 shows the 10 tag; otherwise type 2 shows the fast tag;
        // otherwise the tag is hidden. The hide branch matters because holders are reused and
        // would otherwise keep a previous row's tag.
        if (dataBean.getEachprice() == 10) {
            holder.setVisible(R.id.frg_commodity_list_item_tag, true);
            ImageView tagImg = holder.getView(R.id.frg_commodity_list_item_tag);
            ImageLoader.load(mContext, R.mipmap.act_main_ic_tag_10, tagImg);
        } else {
            if (dataBean.getType() == 2) {
                holder.setVisible(R.id.frg_commodity_list_item_tag, true);
                ImageView tagImg = holder.getView(R.id.frg_commodity_list_item_tag);
                ImageLoader.load(mContext, R.mipmap.act_main_ic_tag_fast, tagImg);
            } else {
                holder.setVisible(R.id.frg_commodity_list_item_tag, false);
            }
        }

        holder.setProgress(R.id.frg_commodity_list_item_progress_bar, dataBean.getPercent());
        TextView progressText = holder.getView(R.id.frg_commodity_list_item_progress_text);
        String progressText1 = "开奖进度：";
        String progressText2 = dataBean.getPercent() + "%";
        String progressTextAll = progressText1 + progressText2;
        // The styled range starts at the prefix length, so only the percentage is styled; with
        // percent 35 the text is the prefix plus "35%", and the range covers just those three
        // characters.
        progressText.setText(StringUtil.setDifferentTextSizeColor(progressTextAll, progressText1.length(), progressTextAll.length(), 11, true, mContext.getResources().getColor(R.color.red_deep)));
        // position is captured when the row is bound; if no listener is set, the tap does nothing.
        holder.setOnClickListener(R.id.frg_commodity_list_item_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuyClickListener != null) {
                    mBuyClickListener.onBuyClick(position);
                }
            }
        });
    }

    public void setBuyClickListener(PaySuccessAdapterOnBuyClickListener buyClickListener) {
        mBuyClickListener = buyClickListener;
    }

    public interface PaySuccessAdapterOnBuyClickListener{
        void onBuyClick(int position);
    }
}
