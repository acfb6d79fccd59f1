package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ListDataView;

/**
 * getDepositList takes an explicit page size, unlike the other list contracts here, which take
 * only a page.
 */
public interface DepositListContract {
    interface View extends ListDataView {

    }

    interface Presenter {
        void getDepositList(int page, int pageSize);
    }
}
