/*
 * Holds one inflated list row for an AbsListView-style adapter and caches its child views by id,
 * so repeated binds skip findViewById. get() either inflates a new row, whose constructor stores
 * the holder as the view's tag, or takes the holder back from a recycled view's tag and updates
 * its position. The chainable setters all go through getView.
 */
package com.garvonix.qlbuy.common.adapter.abslistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    /**
     * Child views keyed by id, filled lazily by getView and kept as long as the holder, which
     * follows the recycled row.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    protected int mPosition;

    public ViewHolder(Context context, View itemView, int position) {
        mConvertView = itemView;
        mPosition = position;
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, position);
        }
        // Relies on the tag set by the constructor when this row was first inflated; a view tagged
        // with anything else fails this cast.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
