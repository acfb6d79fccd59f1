/*
 * Binds each GoodListBean on the order form to an item_submit_order row. Two on/off icons show
 * emptyReplace and payDeposit, and taps on either icon are registered as child clicks.
 */
package com.jalriria.delivery.haopingan.ui.client.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodListBean;
import com.jalriria.delivery.haopingan.util.GlideUtils;

public class SubmitOrderAdapter extends BaseLoadAdapter<GoodListBean> {
    public SubmitOrderAdapter() {
        super(R.layout.item_submit_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean item) {
        helper.setText(R.id.tv_good_name, item.goodName);
        helper.setText(R.id.tv_good_price, String.format("¥%s", item.goodPrice));
        GlideUtils.loadImage(item.goodPhoto, helper.getView(R.id.iv_good_img));
        helper.setText(R.id.tv_pledge, "押金¥" + item.goodDeposit);
        // Each toggle counts as on only when the field is exactly 1. Any other value, including
        // the int default 0, draws the off icon.
        helper.setImageResource(R.id.iv_change, item.emptyReplace == 1 ? R.mipmap.ic_order_on : R.mipmap.ic_order_un);
        helper.setImageResource(R.id.iv_need, item.payDeposit == 1 ? R.mipmap.ic_order_on : R.mipmap.ic_order_un);
        // The deposit amount line is shown while payDeposit is 1 and gone otherwise, so turning
        // the deposit toggle off hides the amount.
        helper.setGone(R.id.tv_pledge, item.payDeposit == 1);
        helper.addOnClickListener(R.id.iv_change).addOnClickListener(R.id.iv_need);
    }
}
