/*
 * MVP contract for paging deposit goods and submitting a deposit. The view is told after each page
 * load and is given the new order id.
 */
package com.jalriria.delivery.haopingan.ui.client.contract;

import com.base.contract.ListDataView;

import java.util.Map;

public interface ReceiveDepositContract {
    interface View extends ListDataView {
        void getDepositListSuccess();

        void addDepositSuccess(String id);
    }

    interface Presenter {
        void getDepositList(int page);

        void addDeposit(Map map);
    }
}
