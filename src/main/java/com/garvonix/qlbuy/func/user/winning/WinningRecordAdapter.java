/*
 * Binds one winning record to a list row: the image, title, lucky number, issue and open time,
 * plus a delivery step taken from getCurrentsetp. Step 1 shows the ask-to-ship button and hides
 * the status area; any other step shows the status area with the label for that step. Tapping the
 * button hands the row position to the OnItemFunClickListener given in the constructor, which
 * WinningRecordActivity uses to open the address list.
 */
package com.garvonix.qlbuy.func.user.winning;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.WinningRecordBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WinningRecordAdapter extends CommonAdapter<WinningRecordBean.DataBean> {

    private OnItemFunClickListener mOnItemFunClickListener;

    public WinningRecordAdapter(Context context, int layoutId, List<WinningRecordBean.DataBean> datas, OnItemFunClickListener mOnItemFunClickListener) {
        super(context, layoutId, datas);
        this.mOnItemFunClickListener = mOnItemFunClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, WinningRecordBean.DataBean dataBean, final int position) {
        ImageView mImage = holder.getView(R.id.act_winning_record_item_img);
        ImageLoader.load(mContext, dataBean.getGthumbimg(), mImage);

        holder.setText(R.id.act_winning_record_item_title, dataBean.getGtitle());
        holder.setText(R.id.act_winning_record_item_lucky_num, "幸运趣乐码：" + dataBean.getLuckyno());
        holder.setText(R.id.act_winning_record_item_the_num, "商品期数：" + "第" + dataBean.getIssue() + "期");
        holder.setText(R.id.act_winning_record_item_date, "揭晓时间：" + dataBean.getOpened_at());
        // Steps 1 to 5 each get a label; any other value leaves statusStr null, and that null is
        // what the status text receives.
        int status = dataBean.getCurrentsetp();
        String statusStr=null;
        switch (status) {
            case 1:
                statusStr="未选择收货地址";
                break;
            case 2:
                statusStr="待发货";
                break;
            case 3:
                statusStr="待收货";
                break;
            case 4:
                statusStr="去晒图";
                break;
            case 5:
                statusStr="已晒";
                break;
        }

        // no address chosen yet: show the button for asking to ship
        if (status == 1) {
            holder.setVisible(R.id.act_winning_record_item_ask_send, true);
            holder.setVisible(R.id.act_winning_record_item_status_layout, false);
        } else {
            holder.setVisible(R.id.act_winning_record_item_ask_send, false);
            holder.setVisible(R.id.act_winning_record_item_status_layout, true);
            holder.setText(R.id.act_winning_record_item_status, statusStr);
        }

        // The listener is attached on every bind, whether or not the button is visible, and it
        // captures the position this row was bound at.
        holder.setOnClickListener(R.id.act_winning_record_item_ask_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case a tap does nothing.
                if (mOnItemFunClickListener != null) {
                    mOnItemFunClickListener.onItemFunClick(position);
                }
            }
        });
    }

    /**
     * Callback for the ask-to-ship button, separate from the whole-row click listener set through
     * MultiItemTypeAdapter.
     */
    public interface OnItemFunClickListener {
        void onItemFunClick(int position);
    }

}
