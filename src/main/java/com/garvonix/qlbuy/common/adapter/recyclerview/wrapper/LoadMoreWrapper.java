/*
 * Adds one footer row after the inner adapter's rows once setLoadMoreView has given it a layout;
 * without a layout the wrapper passes everything through unchanged. mHasMore picks the footer text
 * and decides whether the listener is called. setLoadOver rebinds the footer so a new state shows
 * at once. Inner positions need no shifting, because the footer always comes after every inner
 * row.
 */
package com.garvonix.qlbuy.common.adapter.recyclerview.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;

/**
 * Adds a footer to the wrapped adapter; binding the footer asks for the next page until
 * setLoadOver(false) says there is no more.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sits near the top of the int range so it stays clear of inner view types, including
     * HeaderAndFooterWrapper's types, which start at 100000.
     */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private RecyclerView.Adapter mInnerAdapter;
    private int mLoadMoreLayoutId;
    private boolean mHasMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    private boolean hasLoadMore() {
        // Layout id 0 means no footer, so the item count and view types fall through to the inner
        // adapter.
        return mLoadMoreLayoutId != 0;
    }

    private boolean isShowLoadMore(int position) {
        return hasLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowLoadMore(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(mLoadMoreLayoutId, parent, false);
            return new ViewHolder(parent.getContext(), footer);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isShowLoadMore(position)) {
            TextView text = (TextView) holder.itemView.findViewById(R.id.view_normal_footer_text);
            if (text != null) {
                // The text view is optional; a footer layout without this id still triggers
                // loading.
                text.setText(mHasMore ? "正在加载…" : "没有更多了");
            }
            if (mHasMore && mOnLoadMoreListener != null) {
                // Fires every time the footer is bound while more pages remain, e.g. when it
                // scrolls back into view, so the listener can be called again before a page
                // arrives. setLoadOver(true) also rebinds the footer and can request the next page
                // straight away.
                mOnLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isShowLoadMore(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
                }
            });
        }
    }

    /** false：没有更多了，不再请求 */
    public void setLoadOver(boolean hasMore) {
        mHasMore = hasMore;
        if (hasLoadMore()) {
            // The footer's position equals the inner item count, e.g. 20 inner rows put it at
            // index 20.
            notifyItemChanged(mInnerAdapter.getItemCount());
        }
    }

    public LoadMoreWrapper setLoadMoreView(int layoutId) {
        mLoadMoreLayoutId = layoutId;
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
        return this;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
