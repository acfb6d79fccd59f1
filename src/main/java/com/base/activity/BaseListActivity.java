/*
 * Runs a paged list on top of BaseLoadActivity: pull-to-refresh calls initLoadData, which asks for
 * page 1, and reaching the bottom asks for the page after mPage. The subclass onLoad fetches a
 * page, and its result comes back through refresh or loadMore, which update the adapter and decide
 * whether paging may go on.
 */
package com.base.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.base.adapter.BaseLoadAdapter;
import com.base.contract.ListDataView;
import com.base.presenter.BasePresenter;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.R;

import java.util.List;

/**
 * A paged list in the layout's @id/refresh SwipeRefreshLayout and @id/recycler RecyclerView;
 * pages count from 1.
 */
public abstract class BaseListActivity<P extends BasePresenter> extends BaseLoadActivity<P> implements ListDataView {
    private SwipeRefreshLayout mRefresh;
    private BaseLoadAdapter mAdapter;
    /**
     * Last page received; it grows only in loadMore, so a page that never arrives is asked for
     * again. E.g. after initLoadData it is 1, the bottom asks for 2, and loadMore makes it 2.
     */
    private int mPage;

    @Override
    protected void init() {
        mRefresh = findViewById(R.id.refresh);
        RecyclerView recycler = findViewById(R.id.recycler);
        UIUtil.setDefaultRecyclerView(recycler);
        mAdapter = getAdapter();
        mAdapter.setOnLoadMoreListener(new Runnable() {
            @Override
            public void run() {
                onLoad(mPage + 1);
            }
        });
        recycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initLoadData();
            }
        });
        initData();
    }

    protected abstract void initData();

    public abstract BaseLoadAdapter getAdapter();

    protected abstract void onLoad(int page);

    @Override
    public void initLoadData() {
        mPage = 1;
        mRefresh.setRefreshing(true);
        onLoad(1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void refresh(List list, boolean hasMore) {
        mAdapter.setNewData(list);
        mAdapter.setEnableLoadMore(hasMore);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadMore(List list, int n) {
        mPage++;
        mAdapter.addData(list);
        // An empty page turns paging off; any non-empty page leaves it on.
        mAdapter.setEnableLoadMore(UIUtil.isListNotEmpty(list));
    }

    @Override
    public void showEmpty() {
        mAdapter.setEmptyTextAndImage("暂无数据", 0);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ending the loading state also stops the pull-to-refresh spinner that initLoadData
        // started.
        mRefresh.setRefreshing(false);
    }
}
