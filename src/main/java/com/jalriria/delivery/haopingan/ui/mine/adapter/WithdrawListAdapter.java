/*
 * Binds a WithdrawListBean to an item_withdraw_list row. The row gets a fixed title, the time, the
 * amount and a result text chosen from checkStatus.
 */
package com.jalriria.delivery.haopingan.ui.mine.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.bean.WithdrawListBean;

public class WithdrawListAdapter extends BaseLoadAdapter<WithdrawListBean> {

    public WithdrawListAdapter() {
        super(R.layout.item_withdraw_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawListBean item) {
        // tv_status always holds the fixed title, and the status text goes into tv_money.
        helper.setText(R.id.tv_status, "提现");
        helper.setText(R.id.tv_time, item.addTime);
        // afterBalance is parsed in the bean but not shown in this row.
        helper.setText(R.id.tv_balance, "提现金额：" + item.withdrawNum);
        String status = "";
        // 0 maps to in progress and 2 maps to rejected. Every other value, such as 1 or any
        // unexpected code, shows as success.
        switch (item.checkStatus) {
            case 0:
                status = "处理中";
                break;
            case 2:
                status = "提现驳回";
                break;
            default:
                status = "提现成功";
        }
        helper.setText(R.id.tv_money, status);
    }

}
