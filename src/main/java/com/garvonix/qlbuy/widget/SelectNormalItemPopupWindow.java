/*
 * Shows a single-choice wheel popup for a list of strings. The constructor puts the list on the
 * picker. Confirming maps the picker's current position back into the same list to get the chosen
 * string, then dismisses. The view ids reuse the pop_select_sex names inside the
 * pop_select_normal_item layout.
 */
package com.garvonix.qlbuy.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BasePopupWindow;
import com.garvonix.qlbuy.view.wheelpicker.WheelPicker;

import java.util.ArrayList;

/**
 * desc: 通用选项选择弹窗
 */
public class SelectNormalItemPopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Holds the caller's list itself, not a copy, so its order must stay in step with what was
     * given to the picker.
     */
    private ArrayList<String> mDatas;
    private TextView mCancel, mSure;
    private WheelPicker mPicker;

    private OnPickerSelectedListener onPickerSelectedListener;
    
    public SelectNormalItemPopupWindow(Activity context, ArrayList<String> datas, OnPickerSelectedListener onPickerSelectedListener) {
        super(context);
        this.mDatas = datas;
        // mPicker is assigned only in initPopView, so this line depends on super(context) having
        // already run it.
        this.mPicker.setData(mDatas);
        this.onPickerSelectedListener = onPickerSelectedListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_select_sex_cancel:
                dismiss();
                break;
            case R.id.pop_select_sex_sure:
                if(onPickerSelectedListener!=null){
                    // The position indexes mDatas, so the list must hold an item at that position;
                    // an empty list has none.
                    onPickerSelectedListener.onPickerSelected(mDatas.get(mPicker.getCurrentItemPosition()));
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pop_select_normal_item;
    }

    @Override
    protected void initPopView(View rootview) {
        mCancel = (TextView) rootview.findViewById(R.id.pop_select_sex_cancel);
        mSure = (TextView) rootview.findViewById(R.id.pop_select_sex_sure);
        mPicker = (WheelPicker) rootview.findViewById(R.id.pop_select_sex_picker);
        // Normal and selected items share the main colour, so only the curved and atmospheric
        // styling set below distinguishes the centre row.
        mPicker.setItemTextColor(mContext.getResources().getColor(R.color.main_color));
        mPicker.setSelectedItemTextColor(mContext.getResources().getColor(R.color.main_color));
        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mPicker.setCurved(true);
        mPicker.setAtmospheric(true);
    }
    
    public interface OnPickerSelectedListener{
        void onPickerSelected(String data);
    }
}
