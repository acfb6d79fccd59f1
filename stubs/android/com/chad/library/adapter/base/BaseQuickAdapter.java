// Small replacement for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (2.9.x), written from this app's
// callers: one item layout bound by convert(), a header, a footer, an empty view, item and child clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER = 1, FOOTER = 2, EMPTY = 3;

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();
    private FrameLayout mHeader, mFooter, mEmpty;
    private boolean mHeadAndEmpty, mFootAndEmpty;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // Always redraws the whole list, where the library's addData notifies only the inserted
        // range.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setHeaderView(View header) {
        // Holds a single header in a FrameLayout that each call replaces, where the library keeps
        // a LinearLayout that setHeaderView fills at index 0 and addHeaderView can extend.
        mHeader = wrap(mHeader, header, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFooterView(View footer) {
        mFooter = wrap(mFooter, footer, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setEmptyView(View emptyView) {
        mEmpty = wrap(mEmpty, emptyView, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmpty = isHeadAndEmpty;
        mFootAndEmpty = isFootAndEmpty;
    }

    private FrameLayout wrap(FrameLayout box, View view, int height) {
        if (box == null) {
            box = new FrameLayout(view.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        box.removeAllViews();
        box.addView(view);
        notifyDataSetChanged();
        return box;
    }

    private boolean isEmpty() {
        return mEmpty != null && mData.isEmpty();
    }

    private int getHeaderCount() {
        return mHeader != null && (mHeadAndEmpty || !isEmpty()) ? 1 : 0;
    }

    private int getFooterCount() {
        return mFooter != null && (mFootAndEmpty || !isEmpty()) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (isEmpty() ? 1 : mData.size()) + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int dataPosition = position - getHeaderCount();
        if (dataPosition < 0) {
            return HEADER;
        }
        if (isEmpty()) {
            return dataPosition == 0 ? EMPTY : FOOTER;
        }
        return dataPosition < mData.size() ? 0 : FOOTER;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // mContext is only set when the adapter is attached to a RecyclerView, unlike the
        // library's 2.9.x adapter, which takes it from the parent in onCreateViewHolder.
        mContext = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == HEADER ? mHeader : viewType == FOOTER ? mFooter : viewType == EMPTY ? mEmpty
                : LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.mAdapter = this;
        if (viewType == 0) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == 0) {
            convert(holder, mData.get(position - getHeaderCount()));
        }
    }

    void onChildClick(View view, int adapterPosition) {
        int position = adapterPosition - getHeaderCount();
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }
}
