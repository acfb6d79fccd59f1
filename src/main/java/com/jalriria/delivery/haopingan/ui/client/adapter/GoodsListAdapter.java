/*
 * Binds each GoodListBean to an item_good_list row with image, name, price, points text, an
 * optional discount tag and a count beside add and reduce buttons. Taps on those two buttons are
 * registered as child clicks rather than handled here.
 */
package com.jalriria.delivery.haopingan.ui.client.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodListBean;
import com.jalriria.delivery.haopingan.util.GlideUtils;
import com.jalriria.delivery.haopingan.util.MathUtil;

public class GoodsListAdapter extends BaseLoadAdapter<GoodListBean> {
    public GoodsListAdapter() {
        super(R.layout.item_good_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean item) {
        GlideUtils.loadImage(item.goodPhoto, helper.getView(R.id.iv_good_img));
        helper.setText(R.id.tv_good_name, item.goodName);
        helper.setText(R.id.tv_good_price, "¥" + item.goodPrice);
        helper.setText(R.id.tv_info, "购买可获得" + item.giftPoint + "积分");
        // A zero or negative activityLabel hides the discount tag. A positive one is scaled by 10
        // through MathUtil.mul, passed through UIUtil.subZeroAndDot and suffixed with 折.
        if (item.activityLabel > 0) {
            helper.setText(R.id.tv_hd, UIUtil.subZeroAndDot(MathUtil.mul(item.activityLabel, 10.0) + "") + "折");
            helper.setGone(R.id.tv_hd, true);
        } else {
            helper.setGone(R.id.tv_hd, false);
        }
        helper.setText(R.id.tv_good_number, item.goodCount + "");
        // The reduce button and the count stay hidden until goodCount is above zero, so a row at 0
        // shows just the add button.
        helper.setGone(R.id.iv_reduce, item.goodCount > 0);
        helper.setGone(R.id.tv_good_number, item.goodCount > 0);
        helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_reduce);
    }
}
