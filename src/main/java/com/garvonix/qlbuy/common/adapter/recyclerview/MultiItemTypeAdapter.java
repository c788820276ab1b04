/*
 * RecyclerView adapter that picks each row's layout and binder from a list of delegates.
 * getItemViewType asks the delegates in the order they were added and returns the index of the
 * first that accepts the item. onCreateViewHolder uses that index to choose the layout, and
 * onBindViewHolder uses the holder's view type to choose the delegate that fills the row. An
 * optional listener gets click and long-click on each bound row.
 */
package com.garvonix.qlbuy.common.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garvonix.qlbuy.common.adapter.recyclerview.base.ItemViewDelegate;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;

    /**
     * The index in this list is the view type, so reordering or removing delegates after holders
     * exist would map old view types to the wrong delegate.
     */
    private List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // Every item must be claimed by some delegate; with no delegates registered this throws
        // for any position.
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mDelegates.get(viewType).getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 外层位置：有头部时调用者自行减去头部数
        int adapterPosition = holder.getAdapterPosition();
        // position indexes mDatas. It differs from the adapter position when this adapter sits
        // inside HeaderAndFooterWrapper, which passes a position with the headers already
        // subtracted.
        T item = mDatas.get(position);
        mDelegates.get(holder.getItemViewType()).convert(holder, item, adapterPosition);
        if (mOnItemClickListener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // reflects moves since the bind; both listeners are replaced on every bind.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
