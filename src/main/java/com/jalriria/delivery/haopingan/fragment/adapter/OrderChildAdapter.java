/*
 * Binds one good of an order to a row inside an order card, loading its picture and showing its
 * name, price and quantity.
 */
package com.jalriria.delivery.haopingan.fragment.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.bean.OrderGoodListBean;
import com.jalriria.delivery.haopingan.util.GlideUtils;

public class OrderChildAdapter extends BaseLoadAdapter<OrderGoodListBean> {

    public OrderChildAdapter() {
        super(R.layout.item_order_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodListBean item) {
        GlideUtils.loadImage(item.goodPic, helper.getView(R.id.iv_good));
        helper.setText(R.id.tv_name, item.gasGoodName);

        // With integralType 1 the points icon is shown and a price of "20" reads 20积分; otherwise
        // the icon is hidden and it reads ¥20.
        helper.setGone(R.id.iv_integral, item.integralType == 1);

        helper.setText(R.id.tv_price, item.integralType == 1 ? String.format("%s积分", item.goodPrice) : String.format("¥%s", item.goodPrice));
        helper.setText(R.id.tv_number, "x  " + item.gasGoodNum);
    }
}
