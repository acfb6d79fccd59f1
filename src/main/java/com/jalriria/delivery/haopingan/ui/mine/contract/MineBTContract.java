/*
 * MVP contract for the balance-detail list. getDetail requests one page, and initMoney gives the
 * view a total alongside the ListDataView callbacks.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineBTContract {

    interface View extends ListDataView{
        void initMoney(double money);
    }

    interface Presenter {
        void getDetail(int page);
    }

}
