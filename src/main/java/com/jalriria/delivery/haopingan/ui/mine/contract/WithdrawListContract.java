/*
 * MVP contract for the withdrawal list, where getBalanceList asks for one page and the view
 * receives results through ListDataView.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ListDataView;

public interface WithdrawListContract {

    interface View extends ListDataView{

    }

    interface Presenter {
        void getBalanceList(int page);
    }

}
