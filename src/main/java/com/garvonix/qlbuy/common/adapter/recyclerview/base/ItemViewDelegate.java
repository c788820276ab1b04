/*
 * Same three-method item-type contract for RecyclerView lists: layout id, matching test, binding.
 */
package com.garvonix.qlbuy.common.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int postion);

    void convert(ViewHolder holder, T t, int position);
}
