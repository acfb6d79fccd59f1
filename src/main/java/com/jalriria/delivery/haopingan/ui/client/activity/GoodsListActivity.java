/*
 * Lists a client's goods a page at a time by the "id" extra and keeps a count on each item bean,
 * which the row buttons raise and lower. Submit gathers the items whose count is above zero. It
 * starts SubmitOrderActivity with them, the client id and the shop address that the presenter
 * delivered through getShopAddress. If that screen returns RESULT_OK this one finishes too.
 */
package com.jalriria.delivery.haopingan.ui.client.activity;

import android.content.Intent;
import android.view.View;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.client.adapter.GoodsListAdapter;
import com.jalriria.delivery.haopingan.ui.client.bean.AddressBean;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodListBean;
import com.jalriria.delivery.haopingan.ui.client.contract.GoodsListContract;
import com.jalriria.delivery.haopingan.ui.client.presenter.GoodsListPresenter;

import java.util.ArrayList;

/**
 * A client's goods with +/- counts; submit hands the counted goods to SubmitOrderActivity.
 */
public class GoodsListActivity extends BaseListActivity<GoodsListPresenter> implements GoodsListContract.View,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private static final int REQUEST_CODE = 1;

    /**
     * Held from getAdapter so the click handlers can read items and data.
     */
    private GoodsListAdapter mAdapter;
    /**
     * Null until getShopAddress runs; submit passes whatever is held at that moment.
     */
    private AddressBean mShopAddress;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new GoodsListAdapter();
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
        initLoadData();
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getGoodList(page, getIntent().getStringExtra("id"));
    }

    @Override
    public void getShopAddress(AddressBean bean) {
        mShopAddress = bean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodListBean bean = mAdapter.getItem(position);
        // Any child other than iv_add counts as minus, and minus stops at zero: a count of 1 goes
        // to 0 and stays 0 on the next minus.
        if (view.getId() == R.id.iv_add) {
            bean.goodCount++;
        } else if (bean.goodCount > 0) {
            bean.goodCount--;
        }
        // Redraws every row, since the changed count lives only on the bean.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Keeps adapter order and only positive counts: counts 0, 2, 1 send the last two items.
        ArrayList<GoodListBean> list = new ArrayList<>();
        for (GoodListBean bean : mAdapter.getData()) {
            if (bean.goodCount > 0) list.add(bean);
        }
        // With nothing counted the user gets an error and no screen opens.
        if (list.isEmpty()) {
            showErrorInfo("请选择商品");
            return;
        }
        startActivityForResult(new Intent(this, SubmitOrderActivity.class)
                .putExtra("id", getIntent().getStringExtra("id"))
                .putExtra("shopAddress", mShopAddress)
                .putExtra("bean", list), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Leaves the goods list once the order is submitted, so back does not return to it.
            finish();
        }
    }
}
