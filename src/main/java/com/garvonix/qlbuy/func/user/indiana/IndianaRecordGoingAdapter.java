package com.garvonix.qlbuy.func.user.indiana;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentManager;

import com.ali.fixHelper;
import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Ongoing-record list. The fragment manager is used to show the full record dialog from an item.
 * The listener receives taps on each item's function button.
 */
public class IndianaRecordGoingAdapter extends CommonAdapter<IndianaRecordGoingBean.DataBean> {
    
    FragmentManager mFragmentManager;

    OnItemFunClickListener mOnItemFunClickListener;

    public IndianaRecordGoingAdapter(Context context, int layoutId, List<IndianaRecordGoingBean.DataBean> datas, FragmentManager fragmentManager, OnItemFunClickListener onItemFunClickListener) {
        super(context, layoutId, datas);
        this.mFragmentManager = fragmentManager;
        this.mOnItemFunClickListener = onItemFunClickListener;
    }

    static {
        fixHelper.fixfunc(new int[]{285, 286, 287});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    protected native void convert(ViewHolder holder, IndianaRecordGoingBean.DataBean dataBean, int position);

    /**
     * Receives the adapter position of the tapped item. The listener may be null, and then taps
     * are ignored.
     */
    public interface OnItemFunClickListener {
        void onItemFunClick(int position);
    }
}
