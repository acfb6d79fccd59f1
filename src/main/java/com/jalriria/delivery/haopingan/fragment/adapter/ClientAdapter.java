/*
 * Binds each client record to one row of the client list, showing its name, a points count and a
 * cylinder count.
 */
package com.jalriria.delivery.haopingan.fragment.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.bean.ClientListBean;

public class ClientAdapter extends BaseLoadAdapter<ClientListBean> {

    public ClientAdapter() {
        super(R.layout.item_client);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientListBean item) {
        helper.setText(R.id.tv_name, item.resName);
        // Counts are strings appended after fixed labels, so integralNum "120" renders as 积分120.
        helper.setText(R.id.tv_integral, "积分" + item.integralNum);
        helper.setText(R.id.tv_count, "钢瓶" + item.potNum);
    }
}
