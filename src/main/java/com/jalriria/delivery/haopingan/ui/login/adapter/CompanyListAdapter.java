/*
 * Shows a list of companies where each row comes from item_company_list. Only companyName is
 * written into tv_company_name; companyId is carried by the bean but never displayed.
 */
package com.jalriria.delivery.haopingan.ui.login.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.login.bean.CompanyListBean;

public class CompanyListAdapter extends BaseLoadAdapter<CompanyListBean> {
    public CompanyListAdapter() {
        super(R.layout.item_company_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean item) {
        helper.setText(R.id.tv_company_name,item.companyName);
    }
}
