/*
 * Wires CategoryActivity's title bar and grid view to their layout views for ButterKnife: bind
 * looks up each required view by id in the source and casts it into the target field, and unbind
 * sets both fields back to null.
 */
package com.garvonix.qlbuy.func.category;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field in its message, when the id is absent.
        view = finder.findRequiredView(source, R.id.act_category_title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.act_category_title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.act_category_grid_layout, "field 'mGridLayout'");
        target.mGridLayout = finder.castView(view, R.id.act_category_grid_layout, "field 'mGridLayout'");
    }

    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mGridLayout = null;
    }
}
