/*
 * Shows an area picker popup. Confirming passes the province, city and area currently shown on the
 * WheelAreaPicker to the listener given in the constructor, then dismisses. Cancelling only
 * dismisses.
 */
package com.garvonix.qlbuy.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BasePopupWindow;
import com.garvonix.qlbuy.view.wheelpicker.widgets.WheelAreaPicker;

/**
 * desc: 选择地址弹窗
 */
public class SelectLocationPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView mCancel, mSure;
    private WheelAreaPicker mAreaPicker;
    /**
     * May be null, in which case confirming only closes the window.
     */
    private OnPickerSelectedListener onPickerSelectedListener;

    public SelectLocationPopupWindow(Activity context, OnPickerSelectedListener onPickerSelectedListener) {
        super(context);
        this.onPickerSelectedListener = onPickerSelectedListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pop_select_location;
    }

    @Override
    protected void initPopView(View rootview) {
        mCancel = (TextView) rootview.findViewById(R.id.pop_select_location_cancel);
        mSure = (TextView) rootview.findViewById(R.id.pop_select_location_sure);
        // The wheel is only looked up here and keeps its default look, unlike the date and item
        // pickers.
        mAreaPicker = (WheelAreaPicker) rootview.findViewById(R.id.pop_select_location_picker);

        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_select_location_cancel:
                dismiss();
                break;
            case R.id.pop_select_location_sure:
                if (onPickerSelectedListener != null) {
                    // All three values are read at click time in one call, so they come from the
                    // same wheel state.
                    onPickerSelectedListener.onPickerSelected(mAreaPicker.getProvince(), mAreaPicker.getCity(), mAreaPicker.getArea());
                }
                dismiss();
                break;
        }
    }

    public interface OnPickerSelectedListener {
        /**
         * Receives the three picker levels as plain strings in the order province, city, area.
         */
        void onPickerSelected(String province, String city, String area);
    }
}
