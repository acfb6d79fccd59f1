/*
 * BaseQuickAdapter with its own load-more trigger and empty view: a scroll listener fires the
 * runnable from setOnLoadMoreListener when the list hits bottom, provided setEnableLoadMore(true)
 * was called since the last trigger.
 */
package com.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseLoadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Runnable mOnLoadMore;
    /**
     * Starts false, so no page is asked for until a caller turns paging on.
     */
    private boolean mEnableLoadMore;

    public BaseLoadAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEmptyTextAndImage(String text, int imageRes) {
        // Builds a fresh TextView on each call; an imageRes of 0 puts no image above the text.
        TextView empty = new TextView(mContext);
        empty.setGravity(Gravity.CENTER);
        empty.setText(text);
        empty.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        setEmptyView(empty);
    }

    public void setOnLoadMoreListener(Runnable onLoadMore) {
        mOnLoadMore = onLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    /**
     * Asks for the next page once the list cannot scroll further down; it stays off until the
     * page's answer turns it on again.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (mEnableLoadMore && mOnLoadMore != null && !view.canScrollVertically(1)) {
                    // Cleared before posting so the many scroll events at the bottom ask for one
                    // page, not many.
                    mEnableLoadMore = false;
                    view.post(mOnLoadMore);
                }
            }
        });
    }
}
