package com.garvonix.qlbuy.func.commodity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.CommodityWinningRecordBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.List;

/**
 * Fills one winning-record row from a DataBean: the title, the winner's nickname, the lucky
 * number, the open time and the head picture. The lucky number is drawn with styled text.
 */
public class CommodityWinningRecordAdapter extends CommonAdapter<CommodityWinningRecordBean.DataBean> {
    public CommodityWinningRecordAdapter(Context context, int layoutId, List<CommodityWinningRecordBean.DataBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, CommodityWinningRecordBean.DataBean dataBean, int position) {
        holder.setText(R.id.act_commodity_winning_record_item_name, dataBean.getTitle());
        // Only the part of the lucky number text after this prefix gets its own size and colour.
        // For example, a six-character prefix and an eight-digit number give the range 6 to 14.
        String luckyStr1 = "幸运趣乐码：";
        String luckyStr2 = dataBean.getLuckyno();
        String luckyStrAll = luckyStr1 + luckyStr2;
        holder.setText(R.id.act_commodity_winning_record_item_nick_name, "幸运会员：" + dataBean.getNickname());

        TextView luckyTextView = holder.getView(R.id.act_commodity_winning_record_item_lucky_num);
        luckyTextView.setText(StringUtil.setDifferentTextSizeColor(luckyStrAll, luckyStr1.length(), luckyStrAll.length(), 11,
                true, mContext.getResources().getColor(R.color.red_deep)));

        holder.setText(R.id.act_commodity_winning_record_item_date, "揭晓时间：" + dataBean.getOpened_at());
        ImageView imageView = holder.getView(R.id.act_commodity_winning_record_item_head_img);
        // Loads the headpic address into the row's image with ImageLoader.loadCrop.
        ImageLoader.loadCrop(mContext, dataBean.getHeadpic(), imageView);
    }
}
