/*
 * Row adapter for the commission list: for each DataBean, convert copies four getter values into
 * the item layout's text views, covering the description, status, creation time and commission
 * amount.
 */
package com.garvonix.qlbuy.func.user.share;

import android.content.Context;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.CommissionDetailBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommissionDetailAdapter extends CommonAdapter<CommissionDetailBean.DataBean> {
    public CommissionDetailAdapter(Context context, int layoutId, List<CommissionDetailBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommissionDetailBean.DataBean dataBean, int position) {
        holder.setText(R.id.act_commission_detail_item_title, dataBean.getOperate_desc());
        holder.setText(R.id.act_commission_detail_item_status, dataBean.getStatus());
        holder.setText(R.id.act_commission_detail_item_date, dataBean.getCreated_at());
        holder.setText(R.id.act_commission_detail_item_amount, dataBean.getCommision());
    }
}
