/*
 * Renders each AffirmDeliveryBean.ListMap entry as one row of item_affirm_delivery showing its
 * name and count; AffirmDeliveryPop fills it through setNewData.
 */
package com.jalriria.delivery.haopingan.ui.order.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;

public class AffirmDeliveryAdapter extends BaseLoadAdapter<AffirmDeliveryBean.ListMap> {
    public AffirmDeliveryAdapter() {
        super(R.layout.item_affirm_delivery);
    }

    @Override
    protected void convert(BaseViewHolder helper, AffirmDeliveryBean.ListMap item) {
        helper.setText(R.id.tv_name, item.gasGoodName);
        // The count gets a fixed prefix, so a gasGoodNum of 3 shows as "x  3".
        helper.setText(R.id.tv_count, "x  " + item.gasGoodNum);
    }
}
