/*
 * Binds one MineBtBean balance entry to an item_mine_bt row. It shows the name, a signed amount
 * coloured by direction, the time, the balance after the change, and a status label that appears
 * only for pending withdrawals.
 */
package com.jalriria.delivery.haopingan.ui.mine.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.bean.MineBtBean;

public class MineBTAdapter extends BaseLoadAdapter<MineBtBean.LstBalanceBean> {

    public MineBTAdapter() {
        super(R.layout.item_mine_bt);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBtBean.LstBalanceBean item) {
        helper.setText(R.id.tv_name, item.restName);
        // balanceType 0 is shown as a deduction: for balanceNum 12.5 the text is -¥12.5 in black,
        // and any other type gives +¥12.5 in red.
        helper.setText(R.id.tv_price, (item.balanceType == 0 ? "-¥" : "+¥") + item.balanceNum);
        helper.setTextColor(R.id.tv_price, UIUtil.getColor(item.balanceType == 0 ? R.color.ui_text_color_black : R.color.def_red));
        helper.setText(R.id.tv_time, item.addTime);
        // Reads balbalanceNumAfter, which is filled from the JSON key of that same spelling.
        helper.setText(R.id.tv_total, "余额¥" + item.balbalanceNumAfter);

        //提现时
        if(item.balanceType == 0 && item.checkStatus == 0) {
            // In this adapter library setGone(id, true) makes the view visible. The label shows
            // only when balanceType and checkStatus are both 0.
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "处理中");
        } else {
            // Hiding the label explicitly keeps a recycled row from showing the label of an
            // earlier item.
            helper.setGone(R.id.tv_status, false);
        }
    }

}
