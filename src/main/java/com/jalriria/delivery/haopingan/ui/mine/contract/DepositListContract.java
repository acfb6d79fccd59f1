package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ListDataView;

/**
 * getDepositList takes the order status besides the page; -1 asks for every status.
 */
public interface DepositListContract {
    interface View extends ListDataView {

    }

    interface Presenter {
        void getDepositList(int page, int orderStatus);
    }
}
