/*
 * Shows a paged list of withdrawal records on top of BaseListActivity. initData starts loading,
 * onLoad passes each requested page number to the WithdrawListPresenter made by createPresenter,
 * and getAdapter supplies a WithdrawListAdapter that renders the rows.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.adapter.WithdrawListAdapter;
import com.jalriria.delivery.haopingan.ui.mine.contract.WithdrawListContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.WithdrawListPresenter;

public class WithdrawListActivity extends BaseListActivity<WithdrawListPresenter> implements WithdrawListContract.View{

    private WithdrawListAdapter mAdapter;

    @Override
    protected void initData() {
        // initLoadData comes from BaseListActivity; this screen has no setup of its own before
        // loading.
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // A new adapter is built on each call and stored, so mAdapter refers to the last one
        // handed out.
        mAdapter = new WithdrawListAdapter();
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getBalanceList(page);
    }

    @Override
    protected WithdrawListPresenter createPresenter() {
        return new WithdrawListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw_list;
    }

}
