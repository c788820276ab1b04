package com.garvonix.qlbuy.func.recharge;

import android.content.Context;
import android.widget.EditText;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.RechargeInfoBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Keeps the same list it was given as mDatas. The focus and text listeners in this package change
 * entries in place, and the activity reads them at submit.
 */
public class RechargeAdapter extends CommonAdapter<RechargeInfoBean.DataBean.MoneyListBean> {
    List<RechargeInfoBean.DataBean.MoneyListBean> mDatas;

    public RechargeAdapter(Context context, int layoutId, List<RechargeInfoBean.DataBean.MoneyListBean> datas) {
        super(context, layoutId, datas);
        this.mDatas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final RechargeInfoBean.DataBean.MoneyListBean o, int position) {
        // isEdit 为 6 的是自填金额：输入即选中，金额写回这一项
        EditText edit = holder.getView(R.id.act_recharge_head_item_edit);
        if (o.getIsEdit() == 6) {
            holder.setVisible(R.id.act_recharge_head_item_money, false);
            holder.setVisible(R.id.act_recharge_head_item_edit, true);
            if (edit.getTag() == null) {
                edit.setTag(position);
                edit.addTextChangedListener(new RechargeAdapterTextWatcher(this, edit, position));
                edit.setOnFocusChangeListener(new RechargeAdapterFocusChangeListener(this, position));
            }
        } else {
            holder.setVisible(R.id.act_recharge_head_item_edit, false);
            holder.setVisible(R.id.act_recharge_head_item_money, true);
            holder.setText(R.id.act_recharge_head_item_money, o.getMoney() + "元");
        }
        holder.getConvertView().setSelected(o.isSelect());
    }

    public interface RechargeFocusListener {
        void onFocus();
    }

    /**
     * May be null. Read directly by RechargeAdapterFocusChangeListener.
     */
    RechargeFocusListener mRechargeFocusListener;

    public RechargeFocusListener getRechargeFocusListener() {
        return mRechargeFocusListener;
    }

    public void setRechargeFocusListener(RechargeFocusListener rechargeFocusListener) {
        this.mRechargeFocusListener = rechargeFocusListener;
    }
}
