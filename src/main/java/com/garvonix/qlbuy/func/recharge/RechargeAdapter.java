/*
 * Draws the grid of recharge amounts. Preset entries show their money with the 元 suffix, and the
 * entry marked isEdit 6 shows an input instead. Each item's selected state mirrors its bean.
 * mDatas is the same list the caller passed in, and the focus and text listeners change it
 * directly. Typing in the input stores the amount in its entry, makes that entry the only selected
 * one and calls RechargeFocusListener when one is set.
 */
package com.garvonix.qlbuy.func.recharge;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.RechargeInfoBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RechargeAdapter extends CommonAdapter<RechargeInfoBean.DataBean.MoneyListBean> {
    List<RechargeInfoBean.DataBean.MoneyListBean> mDatas;

    public RechargeAdapter(Context context, int layoutId, List<RechargeInfoBean.DataBean.MoneyListBean> datas) {
        super(context, layoutId, datas);
        this.mDatas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final RechargeInfoBean.DataBean.MoneyListBean o, final int position) {
        // isEdit 为 6 的是自填金额：输入即选中，金额写回这一项。选中跟着输入而不跟着焦点：
        // 点选预设金额后列表重绘，焦点会回到输入框
        final EditText edit = holder.getView(R.id.act_recharge_head_item_edit);
        if (o.getIsEdit() == 6) {
            holder.setVisible(R.id.act_recharge_head_item_money, false);
            holder.setVisible(R.id.act_recharge_head_item_edit, true);
            // The tag marks an EditText that already has its watcher, so rebinding the same view
            // does not stack another watcher that would fire once for each earlier bind.
            if (edit.getTag() == null) {
                edit.setTag(position);
                final RechargeAdapterFocusChangeListener select = new RechargeAdapterFocusChangeListener(this, position);
                edit.addTextChangedListener(new RechargeAdapterTextWatcher(this, edit, position) {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // super runs first so the capped amount is stored before the selection
                        // moves to this entry.
                        super.afterTextChanged(s);
                        select.onFocusChange(edit, true);
                        // 只重绘前面的预设金额，输入框所在的这一项不重建，焦点留在输入框
                        notifyItemRangeChanged(0, position);
                        ((View) edit.getParent()).setSelected(true);
                    }
                });
            }
        } else {
            holder.setVisible(R.id.act_recharge_head_item_edit, false);
            holder.setVisible(R.id.act_recharge_head_item_money, true);
            holder.setText(R.id.act_recharge_head_item_money, o.getMoney() + "元");
        }
        // This applies to both kinds of entry, so after a tap elsewhere the input's row loses its
        // highlight on the next redraw.
        holder.getConvertView().setSelected(o.isSelect());
    }

    public interface RechargeFocusListener {
        void onFocus();
    }

    /**
     * Null unless set; the focus listener checks for null before calling it.
     */
    RechargeFocusListener mRechargeFocusListener;

    public RechargeFocusListener getRechargeFocusListener() {
        return mRechargeFocusListener;
    }

    public void setRechargeFocusListener(RechargeFocusListener rechargeFocusListener) {
        this.mRechargeFocusListener = rechargeFocusListener;
    }
}
