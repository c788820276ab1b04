package com.garvonix.qlbuy.func.recharge;

import android.content.Context;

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
