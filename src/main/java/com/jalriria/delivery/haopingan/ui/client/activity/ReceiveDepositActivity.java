/*
 * Shows a paged list of deposit items for one record, whose id arrives in the intent extra "id",
 * and lets the user raise or lower a count on each row before submitting the rows with positive
 * counts. Counts are stored on the row beans held by the adapter, so the +/- handler, the footer
 * summary and the submit step all read the same objects. The presenter loads pages through onLoad
 * and calls back getDepositListSuccess, which refreshes the footer. A successful submit closes the
 * screen.
 */
package com.jalriria.delivery.haopingan.ui.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.base.util.FastJsonUtils;
import com.base.util.HttpParamUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.client.adapter.ReceiveDepositAdapter;
import com.jalriria.delivery.haopingan.ui.client.bean.DepositUploadBean;
import com.jalriria.delivery.haopingan.ui.client.bean.ReceiveDepositListBean;
import com.jalriria.delivery.haopingan.ui.client.contract.ReceiveDepositContract;
import com.jalriria.delivery.haopingan.ui.client.presenter.ReceiveDepositPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReceiveDepositActivity extends BaseListActivity<ReceiveDepositPresenter> implements ReceiveDepositContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_numer)
    TextView mTvNumber;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    private String mResId;
    private ReceiveDepositAdapter mAdapter;

    @Override
    protected void initData() {
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The record id is read when the adapter is requested, and submitClick later sends it as
        // resId.
        mResId = getIntent().getStringExtra("id");
        mAdapter = new ReceiveDepositAdapter();
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getDepositList(page);
    }

    @Override
    protected ReceiveDepositPresenter createPresenter() {
        return new ReceiveDepositPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receive_deposit;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row's bean is changed in place, and the adapter then redraws from those same
        // objects.
        ReceiveDepositListBean bean = (ReceiveDepositListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_reduce:
                // A count already at zero is left alone, and the method returns before recomputing
                // or redrawing, so this button never takes a count below zero.
                if (bean.goodsCount == 0) {
                    return;
                } else {
                    bean.goodsCount--;
                }
                break;

            case R.id.iv_add:
                ++bean.goodsCount;
                break;
        }
        setNumber();
        mAdapter.notifyDataSetChanged();
    }

    private void setNumber() {
        // Only rows with a positive count are summed: rows with counts 2 and 1 and deposits 50 and
        // 30 give number 3 and total 2*50 + 1*30 = 130.0.
        List<ReceiveDepositListBean> data = mAdapter.getData();
        int number = 0;
        double total = 0;
        if (data != null) {
            for (ReceiveDepositListBean bean : data) {
                if (bean.goodsCount > 0) {
                    number += bean.goodsCount;
                    total += bean.goodsCount * bean.goodsDeposit;
                }
            }
        }
        mTvNumber.setText("共" + number + "个钢瓶，合计");
        mTvTotal.setText("¥" + total);
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Nothing is sent when the list is empty, and further down also when every count is zero.
        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return;
        }
        List<DepositUploadBean> data = new ArrayList<>();
        for (ReceiveDepositListBean bean : mAdapter.getData()) {
            if (bean.goodsCount > 0) {
                DepositUploadBean uploadBean = new DepositUploadBean();
                uploadBean.goodId = bean.goodId;
                uploadBean.gasGoodNum = bean.goodsCount;
                data.add(uploadBean);
            }
        }
        if (data.isEmpty()) return;
        // The request carries the default parameters plus orderType 1, the record id, and the
        // chosen rows serialized as a JSON array of goodId and gasGoodNum pairs.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderType", 1);
        map.put("resId", mResId);
        map.put("orderGood", FastJsonUtils.list2Json(data));
        mPresenter.addDeposit(map);
    }

    @Override
    public void getDepositListSuccess() {
        // Refreshes the footer totals from the rows that were just loaded.
        setNumber();
    }

    @Override
    public void addDepositSuccess(String id) {
        finish();
    }
}
