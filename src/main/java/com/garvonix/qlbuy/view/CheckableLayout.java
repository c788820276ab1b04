/*
 * A FrameLayout that inflates the given layout into itself and implements Checkable by keeping a
 * flag. It mirrors that flag to the selected state of one child view, found by checkId, so that
 * child's selector drawables show the check.
 */
package com.garvonix.qlbuy.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableLayout extends FrameLayout implements Checkable{
    private boolean mChecked;
    private View checkView;
    
    public CheckableLayout(Context context ,int layoutId,int checkId){
        super(context);
        View.inflate(context, layoutId, this);
        checkView = findViewById(checkId);
    }
    
    @Override
    public void setChecked(boolean checked) {
        mChecked =checked;
        checkView.setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
