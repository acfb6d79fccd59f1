/*
 * Lists the companies for the area id passed in the launching Intent and returns the tapped
 * company to the caller. BaseListActivity drives the paging: initData stores the area id before it
 * starts the load, and each page index that onLoad receives goes to the presenter together with
 * that id. A tap puts the item's name and id into a result Intent under RESULT_OK and closes the
 * screen.
 */
package com.jalriria.delivery.haopingan.ui.login.activity;

import android.content.Intent;
import android.view.View;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.login.adapter.CompanyListAdapter;
import com.jalriria.delivery.haopingan.ui.login.bean.CompanyListBean;
import com.jalriria.delivery.haopingan.ui.login.contract.CompanyListContract;
import com.jalriria.delivery.haopingan.ui.login.presenter.CompanyListPresenter;

public class CompanyListActivity extends BaseListActivity<CompanyListPresenter> implements CompanyListContract.View, BaseQuickAdapter.OnItemClickListener {
    private String mAreaId;
    private CompanyListAdapter mAdapter;

    @Override
    protected void initData() {
        // Read before initLoadData so the first onLoad already has the area id; if the extra is
        // missing, the presenter receives null.
        mAreaId = getIntent().getStringExtra("id");

        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new CompanyListAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int index) {
        mPresenter.getCompanyList(mAreaId, index);
    }

    @Override
    protected CompanyListPresenter createPresenter() {
        return new CompanyListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_company_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the tapped position supplies companyName and companyId, which are returned
        // under the keys "name" and "id".
        CompanyListBean bean = (CompanyListBean) adapter.getItem(position);

        Intent intent = new Intent();
        intent.putExtra("name", bean.companyName);
        intent.putExtra("id", bean.companyId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
