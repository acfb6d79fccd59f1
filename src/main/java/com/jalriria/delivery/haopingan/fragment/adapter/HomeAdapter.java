/*
 * Renders each home-page article entry as a row holding its title and publish time, both shown as
 * received text.
 */
package com.jalriria.delivery.haopingan.fragment.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNewListBean;

public class HomeAdapter extends BaseLoadAdapter<HomeNewListBean> {

    public HomeAdapter() {
        super(R.layout.item_home);

        // In BaseQuickAdapter this keeps the header and footer visible even while the empty view
        // is displayed.
        setHeaderFooterEmpty(true, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewListBean item) {
        helper.setText(R.id.tv_title, item.articleTitle);
        helper.setText(R.id.tv_time, item.publishTime);
    }
}
