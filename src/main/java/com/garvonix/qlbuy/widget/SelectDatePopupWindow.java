/*
 * Shows a date picker popup with cancel and confirm actions. initPopView styles the wheel so that
 * both normal and selected items use the main colour, with curved and atmospheric display turned
 * on. Confirming hands the wheel's current Date to the listener passed in the constructor and then
 * dismisses. Cancelling only dismisses.
 */
package com.garvonix.qlbuy.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BasePopupWindow;
import com.garvonix.qlbuy.view.wheelpicker.widgets.WheelDatePicker;

import java.util.Date;

/**
 * desc: 选择日期弹窗
 */
public class SelectDatePopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView mCancel, mSure;
    private WheelDatePicker mDatePicker;

    /**
     * May be null, in which case confirming just closes the window.
     */
    private OnPickerSelectedListener onPickerSelectedListener;

    public SelectDatePopupWindow(Activity context, OnPickerSelectedListener onPickerSelectedListener) {
        super(context);
        this.onPickerSelectedListener = onPickerSelectedListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pop_select_date;
    }

    @Override
    protected void initPopView(View rootview) {
        mCancel = (TextView) rootview.findViewById(R.id.pop_select_date_cancel);
        mSure = (TextView) rootview.findViewById(R.id.pop_select_date_sure);
        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mDatePicker = (WheelDatePicker) rootview.findViewById(R.id.pop_select_date_picker);
        // mContext is used here from the base class, so it is already set by the time initPopView
        // runs.
        mDatePicker.setItemTextColor(mContext.getResources().getColor(R.color.main_color));
        mDatePicker.setSelectedItemTextColor(mContext.getResources().getColor(R.color.main_color));
        mDatePicker.setCurved(true);
        mDatePicker.setAtmospheric(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_select_date_cancel:
                dismiss();
                break;
            case R.id.pop_select_date_sure:
                if (onPickerSelectedListener != null) {
                    // Reads the wheel at the moment of the click, so the listener gets whatever
                    // date is shown then.
                    onPickerSelectedListener.onPickerSelected(mDatePicker.getCurrentDate());
                }
                dismiss();
                break;
        }
    }

    public interface OnPickerSelectedListener {
        void onPickerSelected(Date item);
    }
}
