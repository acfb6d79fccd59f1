/*
 * Binds each ReceiveDepositListBean to an item_receive_deposit row showing name, deposit and a
 * picked count. Reduce and add taps are registered as child clicks for the host to handle.
 */
package com.jalriria.delivery.haopingan.ui.client.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.client.bean.ReceiveDepositListBean;

public class ReceiveDepositAdapter extends BaseLoadAdapter<ReceiveDepositListBean> {

    public ReceiveDepositAdapter() {
        super(R.layout.item_receive_deposit);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveDepositListBean item) {
        helper.setText(R.id.tv_good_name, item.goodsName);
        helper.setText(R.id.tv_good_price, "¥" + item.goodsDeposit);
        // At a goodsCount of 0, the reduce button and the number are hidden together, leaving only
        // add visible.
        helper.setGone(R.id.iv_reduce, item.goodsCount > 0);
        helper.setGone(R.id.tv_good_number, item.goodsCount > 0);
        helper.setText(R.id.tv_good_number, item.goodsCount + "");
        helper.addOnClickListener(R.id.iv_reduce).addOnClickListener(R.id.iv_add);
    }
}
