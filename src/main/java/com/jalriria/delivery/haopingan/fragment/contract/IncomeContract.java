/*
 * Pairs a view that can show loading with a presenter that requests one month's income detail by a
 * month string.
 */
package com.jalriria.delivery.haopingan.fragment.contract;

import com.base.contract.ShowLoadView;
import com.jalriria.delivery.haopingan.fragment.bean.IncomeDetailBean;

public interface IncomeContract {

    interface View extends ShowLoadView {
        void initMonthDetail(IncomeDetailBean bean);
    }

    interface Presenter {
        //月明细信息
        void getMonthDetail(String month);
    }
}
