/*
 * Binds each order to a card showing its header, an optional discount row, a total in points or
 * currency, a nested list of its goods and action buttons that depend on the status. Button taps
 * go to the host's item-child click listener, while a tap on any goods row is passed to the
 * optional onOrderChildClick callback with the order's id.
 */
package com.jalriria.delivery.haopingan.fragment.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.bean.OrderListBean;

public class OrderAdapter extends BaseLoadAdapter<OrderListBean> {

    /**
     * Optional; if unset, taps on goods rows are dropped.
     */
    private onOrderChildClick mClick;

    public void setOnOrderChildClick(onOrderChildClick onOrderChildClick) {
        mClick = onOrderChildClick;
    }


    public interface onOrderChildClick {
        void OnClick(String id);
    }

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean item) {
        helper.setText(R.id.tv_name, item.resName);
        helper.setText(R.id.tv_create, item.createType == 1 ? "配送员创建" : "");
        helper.setText(R.id.tv_time, item.addTime);
        // The row shows only for a non-zero discount; the double is appended as is, so a discount
        // of 5 reads -¥5.0.
        helper.setGone(R.id.ll_custom, item.discountMoney != 0);
        helper.setText(R.id.tv_custom, "-¥" + item.discountMoney);
        // integralType 1 is a points order: gasCount 3 and totalPrice "50" give 共3件商品，合计： and
        // 50积分; otherwise the ¥ sign ends the count label and the total stands bare.
        if (item.integralType == 1) {
            helper.setText(R.id.tv_number, "共" + item.gasCount + "件商品，合计：");
            helper.setText(R.id.tv_money, item.totalPrice + "积分");
        } else {
            helper.setText(R.id.tv_number, "共" + item.gasCount + "件商品，合计：¥");
            helper.setText(R.id.tv_money, item.totalPrice);
        }

        RecyclerView view = helper.getView(R.id.recycler);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and child adapter are made on every bind, so a recycled card holds
        // no goods from an earlier order.
        OrderChildAdapter adapter = new OrderChildAdapter();
        view.setAdapter(adapter);
        adapter.setNewData(item.orderGood);

        // The final item is captured, so every goods row reports this order's id, not an id of its
        // own.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mClick != null) {
                    mClick.OnClick(item.id);
                }
            }
        });

        helper.addOnClickListener(R.id.tv_rob)
                .addOnClickListener(R.id.tv_affirm)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_return)
                .addOnClickListener(R.id.tv_close);

        // Rows are recycled, so every button is hidden first and the switch re-shows only those
        // for this status; statuses 3, 4 and unlisted values keep all buttons hidden.
        btnAllGone(helper);

        //订单状态 0：待付款；1：已付款；2：配送中；3：待确认；4：已完成；7：已关闭
        switch (item.orderStatus) {
            case 0:
                helper.setText(R.id.tv_status, "待付款");
                helper.setGone(R.id.tv_close, true);
                break;
            case 1:
                helper.setText(R.id.tv_status, "已付款");
                helper.setGone(R.id.tv_rob, true);
                break;
            case 2:
                helper.setText(R.id.tv_status, "配送中");
                helper.setGone(R.id.tv_return, true);
                helper.setGone(R.id.tv_affirm, true);
                break;
            case 3:
                helper.setText(R.id.tv_status, "待确认");
                break;
            case 4:
                helper.setText(R.id.tv_status, "已完成");
                break;
            case 7:
                helper.setText(R.id.tv_status, "已关闭");
                helper.setGone(R.id.tv_delete, true);
                break;
        }
    }

    private void btnAllGone(BaseViewHolder helper) {
        helper.setGone(R.id.tv_rob, false);
        helper.setGone(R.id.tv_affirm, false);
        helper.setGone(R.id.tv_delete, false);
        helper.setGone(R.id.tv_close, false);
        helper.setGone(R.id.tv_return, false);
    }
}
