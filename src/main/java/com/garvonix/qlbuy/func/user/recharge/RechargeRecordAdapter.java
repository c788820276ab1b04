/*
 * Fills one recharge record row per item, showing the amount, the creation time and a payment type
 * label.
 */
package com.garvonix.qlbuy.func.user.recharge;

import android.content.Context;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.RechargeRecordBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RechargeRecordAdapter extends CommonAdapter<RechargeRecordBean.DataBean> {


    public RechargeRecordAdapter(Context context, int layoutId,
                                 List<RechargeRecordBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RechargeRecordBean.DataBean dataBean, int position) {
        holder.setText(R.id.act_recharge_record_item_amount, String.valueOf(dataBean.getAmount()));
        holder.setText(R.id.act_recharge_record_item_date, dataBean.getCreated_at());
        String payType;
        // Maps the ptype code to a Chinese label: 0 is unpaid, 1 is Alipay and 2 is WeChat. Any
        // other value shows as unknown rather than leaving the field empty.
        switch (dataBean.getPtype()) {
            case 0:
                payType = "未支付";
                break;
            case 1:
                payType = "支付宝";
                break;
            case 2:
                payType = "微信";
                break;
            default:
                payType = "未知";
        }
        holder.setText(R.id.act_recharge_record_item_type, payType);
    }
}
