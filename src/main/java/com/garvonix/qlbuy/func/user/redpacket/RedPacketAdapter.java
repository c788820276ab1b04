/*
 * Fills one red packet row from a RedPacketBean.DataBean: the discount after a yuan sign, the
 * minimum-spend condition, the title and the end date. The caller chooses the row layout, so the
 * same adapter serves both the usable and the unusable lists.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import android.content.Context;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.RedPacketBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RedPacketAdapter extends CommonAdapter<RedPacketBean.DataBean> {

    public RedPacketAdapter(Context context, int layoutId, List<RedPacketBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RedPacketBean.DataBean dataBean, int position) {
        holder.setText(R.id.frg_red_packet_item_amount, "￥" + dataBean.getDiscount());
        holder.setText(R.id.frg_red_packet_item_use_amount, "满" + dataBean.getMinprice() + "元可用");
        holder.setText(R.id.frg_red_packet_item_info, dataBean.getTitle());
        holder.setText(R.id.frg_red_packet_item_date, dataBean.getEnd_at());
    }
}
