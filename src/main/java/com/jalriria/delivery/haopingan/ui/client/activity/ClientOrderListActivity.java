/*
 * Shows one client's orders a page at a time, asking the presenter for the list with the client id
 * from the "id" extra. Row buttons either go straight to the presenter (grab, confirm) or first
 * pass through a two-button dialog (close, delete, refund). Tapping a row opens
 * OrderDetailActivity for a result, and a RESULT_OK from it reloads the list. Reloads through this
 * class's initLoadData also set this screen's own result to RESULT_OK. The first load skips that,
 * so merely viewing returns no OK. The delivery-confirm popup is built on first use and reused.
 */
package com.jalriria.delivery.haopingan.ui.client.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.base.dialog.DialogBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.adapter.OrderAdapter;
import com.jalriria.delivery.haopingan.fragment.bean.OrderListBean;
import com.jalriria.delivery.haopingan.ui.client.contract.ClientOrderContract;
import com.jalriria.delivery.haopingan.ui.client.presenter.ClientOrderPresenter;
import com.jalriria.delivery.haopingan.ui.order.activity.OrderDetailActivity;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;
import com.jalriria.delivery.haopingan.ui.order.pop.AffirmDeliveryPop;

/**
 * One client's orders with the same actions as OrderFragment.
 */
public class ClientOrderListActivity extends BaseListActivity<ClientOrderPresenter> implements ClientOrderContract.View,
        BaseQuickAdapter.OnItemChildClickListener, OrderAdapter.onOrderChildClick, BaseQuickAdapter.OnItemClickListener,
        AffirmDeliveryPop.onPopClick {

    /**
     * Tags the detail screen's launch; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Null until initRecycleJar first runs; later calls reuse the same popup with new data.
     */
    private AffirmDeliveryPop mPop;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_client_order_list;
    }

    @Override
    protected ClientOrderPresenter createPresenter() {
        return new ClientOrderPresenter();
    }

    /**
     * Registers this activity for child buttons, row taps and the adapter's own order callback;
     * without these the taps reach nothing.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        OrderAdapter adapter = new OrderAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnOrderChildClick(this);
        return adapter;
    }

    /**
     * Calls the base initLoadData, not the override, so opening the list and backing out leaves
     * the result unset.
     */
    @Override
    protected void initData() {
        super.initLoadData();
    }

    /**
     * The page number comes from the base class; the client id is read from the intent on every
     * load and is null if the extra is missing.
     */
    @Override
    protected void onLoad(int page) {
        mPresenter.getOrderList(page, getIntent().getStringExtra("id"));
    }

    /**
     * The presenter reloads after each change (the first load calls super), so the client page
     * reloads too.
     */
    @Override
    public void initLoadData() {
        setResult(RESULT_OK);
        super.initLoadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fetched once and final so the dialog callbacks below act on the order that was tapped.
        final OrderListBean item = (OrderListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_close:
                // Close and delete share closeOrder and differ only in the second argument: 2 for
                // close, 1 for delete.
                confirm("确定关闭该订单？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.closeOrder(item.id, 2);
                    }
                });
                break;
            case R.id.tv_delete:
                confirm("确定删除该订单？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.closeOrder(item.id, 1);
                    }
                });
                break;
            case R.id.tv_return:
                confirm("确定退款？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.getReturn(item.id);
                    }
                });
                break;
            // Grab and affirm act at once with no dialog.
            case R.id.tv_rob:
                mPresenter.getRobOrder(item.id);
                break;
            case R.id.tv_affirm:
                mPresenter.getRecycleJar(item.id);
                break;
        }
    }

    @Override
    public void initRecycleJar(AffirmDeliveryBean bean, String orderId) {
        if (mPop == null) {
            mPop = new AffirmDeliveryPop(this);
            mPop.setOnPopClick(this);
        }
        // setData runs before each show so a reused popup shows the current order rather than the
        // last one.
        mPop.setData(bean, orderId);
        mPop.showPopupWindow();
    }

    @Override
    public void OnPopClick(String id) {
        // The popup hands back an id, which goes to confirmReturn unchanged.
        mPresenter.confirmReturn(id);
    }

    /**
     * Only the positive button runs action; the negative button has no listener.
     */
    private void confirm(String message, DialogInterface.OnClickListener action) {
        DialogBuilder.create(this)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", action)
                .build().show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Routes row taps through OnClick so rows and the adapter callback open the same detail
        // screen.
        OnClick(((OrderListBean) adapter.getItem(position)).id);
    }

    @Override
    public void OnClick(String id) {
        startActivityForResult(new Intent(this, OrderDetailActivity.class).putExtra("id", id), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or result leaves the list as is; the reload goes through the override, so
        // this screen's caller also gets RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            initLoadData();
        }
    }
}
