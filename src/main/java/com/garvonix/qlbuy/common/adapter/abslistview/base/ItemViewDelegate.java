/*
 * Contract for one item type in a list adapter: its layout id, whether it handles an item at a
 * position, and how to bind that item to a holder.
 */
package com.garvonix.qlbuy.common.adapter.abslistview.base;

import com.garvonix.qlbuy.common.adapter.abslistview.ViewHolder;

public interface ItemViewDelegate<T>
{

    int getItemViewLayoutId();

    boolean isForViewType(T item, int postion);

    void convert(ViewHolder holder, T t, int position);
}
