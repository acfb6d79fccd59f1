/*
 * Builds an order confirmation screen from a list of goods passed in the intent, and splits each
 * good into one row per unit so that each unit can toggle its own emptyReplace and payDeposit
 * flags. init reads the intent, builds the rows and shows the totals. Row clicks change the flags
 * on mListBean and recompute the totals. Submit sends one entry per row. On success, the screen
 * posts an EventBus event, opens the success screen and finishes with RESULT_OK.
 */
package com.jalriria.delivery.haopingan.ui.client.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.bean.MessageEvent;
import com.base.util.FastJsonUtils;
import com.base.util.HttpParamUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.client.adapter.SubmitOrderAdapter;
import com.jalriria.delivery.haopingan.ui.client.bean.AddressBean;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodListBean;
import com.jalriria.delivery.haopingan.ui.client.bean.OrderUploadBean;
import com.jalriria.delivery.haopingan.ui.client.contract.SubmitOrderContract;
import com.jalriria.delivery.haopingan.ui.client.presenter.SubmitOrderPresenter;
import com.jalriria.delivery.haopingan.util.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubmitOrderActivity extends BaseLoadActivity<SubmitOrderPresenter> implements SubmitOrderContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_all_total)
    TextView mTvAllTotal;
    //  收货人信息
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_info)
    TextView mTvShopInfo;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;

    private AddressBean mShopAddress;
    private String mResId;
    private List<GoodListBean> mListBean;
    private SubmitOrderAdapter mAdapter;

    @Override
    protected void init() {
        Intent intent = getIntent();
        mResId = intent.getStringExtra("id");
        // Extra "id" is sent back as resId on submit; shopAddress is optional and fills the
        // consignee block only when present.
        mShopAddress = (AddressBean) intent.getSerializableExtra("shopAddress");
        if (mShopAddress != null) {
            mTvShopName.setText(mShopAddress.resName);
            mTvShopInfo.setText("收货人：" + mShopAddress.resConsignee + "          " + mShopAddress.consigneePhone);
            mTvShopAddress.setText(mShopAddress.resAddress);
        }
        List<GoodListBean> bean = (List<GoodListBean>) intent.getSerializableExtra("bean");
        mListBean = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SubmitOrderAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Each good is expanded into goodCount rows: a good with goodCount 3 becomes three rows,
        // each with count 1.
        for (GoodListBean listBean : bean) {
            for (int i = 0; i < listBean.goodCount; i++) {
                mListBean.add(getData(listBean));
            }
        }
        mAdapter.setNewData(mListBean);
        getTotalPrice();
    }

    @Override
    protected SubmitOrderPresenter createPresenter() {
        return new SubmitOrderPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_order;
    }

    /**
     * Copies the display and price fields from the source good, then resets the per-row state to
     * count 1, emptyReplace 0 and payDeposit 1, so every new row starts out paying its deposit.
     */
    private GoodListBean getData(GoodListBean bean) {
        GoodListBean goodListBean = new GoodListBean();
        goodListBean.goodId = bean.goodId;
        goodListBean.goodName = bean.goodName;
        goodListBean.activityLabel = bean.activityLabel;
        goodListBean.giftPoint = bean.giftPoint;
        goodListBean.goodCount = bean.goodCount;
        goodListBean.goodPrice = bean.goodPrice;
        goodListBean.goodPhoto = bean.goodPhoto;
        goodListBean.goodDeposit = bean.goodDeposit;

        // Overrides the count copied above, because the totals and the upload treat each row as a
        // single unit.
        goodListBean.goodCount = 1;
        goodListBean.emptyReplace = 0;
        goodListBean.payDeposit = 1;
        return goodListBean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Toggling emptyReplace clears payDeposit, and the iv_need branch clears emptyReplace,
            // so after any click at most one of the two flags is 1. position indexes mListBean
            // directly, which relies on the adapter showing that list in the same order.
            case R.id.iv_change:
                if (mListBean.get(position).emptyReplace == 1) {
                    mListBean.get(position).emptyReplace = 0;
                } else {
                    mListBean.get(position).emptyReplace = 1;
                }
                mListBean.get(position).payDeposit = 0;
                break;
            case R.id.iv_need:
                if (mListBean.get(position).payDeposit == 1) {
                    mListBean.get(position).payDeposit = 0;
                } else {
                    mListBean.get(position).payDeposit = 1;
                }
                mListBean.get(position).emptyReplace = 0;
                break;
        }
        mAdapter.notifyDataSetChanged();
        getTotalPrice();
    }

    private void getTotalPrice() {
        // With no rows the price labels are left unchanged.
        if (mListBean.isEmpty()) return;
        double price = 0;
        double deposit = 0;
        // Every row adds its price, but only rows with payDeposit 1 add their deposit: two rows
        // priced 100 with deposit 50, one of them paying the deposit, give price 200, deposit 50
        // and total 250.
        for (GoodListBean goodListBean : mListBean) {
            price = MathUtil.add(price, goodListBean.goodPrice);
            if (goodListBean.payDeposit == 1) {
                deposit = MathUtil.add(deposit, goodListBean.goodDeposit);
            }
        }
        mTvPrice.setText("¥" + price);
        mTvDeposit.setText("¥" + deposit);
        double total = MathUtil.add(price, deposit);
        mTvTotal.setText("¥" + total);
        // Both total labels show the same sum.
        mTvAllTotal.setText("¥" + total);
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        List<OrderUploadBean> data = new ArrayList<>();
        // One upload entry is built per row, so a good split into three rows is sent as three
        // entries, each with gasGoodNum 1 and that row's own flags.
        for (GoodListBean bean : mAdapter.getData()) {
            OrderUploadBean uploadBean = new OrderUploadBean();
            uploadBean.goodId = bean.goodId;
            uploadBean.gasGoodNum = bean.goodCount;
            uploadBean.emptyReplace = bean.emptyReplace;
            uploadBean.payDeposit = bean.payDeposit;
            data.add(uploadBean);
        }
        // Same parameter layout as the deposit request: orderType 1, resId, and orderGood as a
        // JSON array.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderType", 1);
        map.put("resId", mResId);
        map.put("orderGood", FastJsonUtils.list2Json(data));
        mPresenter.addOrder(map);
    }

    @Override
    public void addOrderSuccess(String id) {
        // The event is posted for other subscribers before leaving. The success screen receives
        // the new order id, and the caller gets RESULT_OK.
        EventBus.getDefault().post(new MessageEvent(10));
        startActivity(new Intent(this, SubmitOrderSuccessActivity.class)
        .putExtra("id",id));
        setResult(RESULT_OK);
        finish();
    }
}
