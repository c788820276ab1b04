/*
 * Adapts join records to list rows, one row per DataBean in the list passed to the constructor.
 * convert fills each bound row's name, join count, creation time and head image. Because the list
 * belongs to the caller, records the activity appends appear once it notifies the wrapper.
 */
package com.garvonix.qlbuy.func.commodity;

import android.content.Context;
import android.widget.ImageView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.CommodityJoinRecordBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommodityJoinRecordAdapter extends CommonAdapter<CommodityJoinRecordBean.DataBean> {

    public CommodityJoinRecordAdapter(Context context, int layoutId, List<CommodityJoinRecordBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommodityJoinRecordBean.DataBean dataBean, int position) {
        // For example, times 3 is shown as "参与了3次", with the count placed between the two fixed
        // text pieces.
        holder.setText(R.id.act_commodity_join_record_item_name, "幸运会员：" + dataBean.getNickname());
        holder.setText(R.id.act_commodity_join_record_item_join_num, "参与了" + dataBean.getTimes() + "次");
        holder.setText(R.id.act_commodity_join_record_item_join_date, dataBean.getCreated_at());
        ImageView imageView = holder.getView(R.id.act_commodity_join_record_item_head_img);
        ImageLoader.loadCrop(mContext,dataBean.getHeadpic(),imageView);
    }
}
