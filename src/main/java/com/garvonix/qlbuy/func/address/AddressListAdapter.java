/*
 * Fills each address row with the name, the phone number masked by StringUtil.hidePhoneNum4, and
 * the location plus address, and hands taps on the row's delete text to the listener given by the
 * activity. It renders the list object the activity later appends to and removes from, so the rows
 * follow those changes once the activity notifies.
 */
package com.garvonix.qlbuy.func.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.AddressListBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.List;

public class AddressListAdapter extends CommonAdapter<AddressListBean.DataBean> {

    /**
     * Set once in the constructor and called for every delete tap.
     */
    private OnItemDeleteListener mOnItemDeleteListener;

    public AddressListAdapter(Context context, int layoutId, List<AddressListBean.DataBean> datas, OnItemDeleteListener mOnItemDeleteListener) {
        super(context, layoutId, datas);
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final AddressListBean.DataBean dataBean, final int position) {
        holder.setText(R.id.act_address_list_item_name, dataBean.getSurname());
        holder.setText(R.id.act_address_list_item_phone, StringUtil.hidePhoneNum4(dataBean.getTel()));
        // Location and address are joined with one space; location "A" and address "B" show as "A
        // B".
        holder.setText(R.id.act_address_list_item_address, dataBean.getLocation() + " " + dataBean.getAddress());

        TextView mDel = holder.getView(R.id.act_address_list_item_del);
        mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped, so it still names this row after earlier
                // deletes, and is later used to remove the row from the activity's list.
                mOnItemDeleteListener.delete(dataBean.getAddress_id(), holder.getAdapterPosition());
            }
        });
    }

    /**
     * The activity implements this to confirm and then ask the presenter to delete; addressId
     * picks the server record and position picks the row to drop.
     */
    public interface OnItemDeleteListener {
        void delete(int addressId, int position);
    }
}
