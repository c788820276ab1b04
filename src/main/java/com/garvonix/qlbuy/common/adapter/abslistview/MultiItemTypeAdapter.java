/*
 * A ListView adapter that picks each row's layout through registered ItemViewDelegates.
 * getItemViewType asks the delegates in order whether they handle an item, and the first that
 * accepts becomes the row's type. getView then takes that delegate's layout for the ViewHolder and
 * lets the same delegate fill it. Add all delegates before attaching the adapter, because ListView
 * reads the view type count when the adapter is set.
 */
package com.garvonix.qlbuy.common.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvonix.qlbuy.common.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    /**
     * A delegate's index in this list is its view type, so the order of addition sets both
     * priority and type number.
     */
    private List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Returns this, so several delegates can be added in one chain.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // Never below 1, because Android requires a positive count even when no delegate has been
        // added.
        return Math.max(1, mDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < mDelegates.size(); i++) {
            // With delegates A then B, an item both accept gets type 0 from A, and B never sees
            // it.
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // An item that no delegate accepts is an error, not a fallback to some default row.
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type lookup runs here and again inside convert, so each row walks the delegates
        // twice.
        ItemViewDelegate<T> delegate = mDelegates.get(getItemViewType(position));
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, delegate.getItemViewLayoutId(), position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    /**
     * Subclasses can override this to bind rows themselves instead of through the delegates.
     */
    protected void convert(ViewHolder viewHolder, T item, int position) {
        mDelegates.get(getItemViewType(position)).convert(viewHolder, item, position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with their items when the list
        // changes.
        return position;
    }
}
