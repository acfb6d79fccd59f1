/*
 * Defines the view and presenter pair for a paged client list, where the presenter takes a page
 * number and an optional keyword.
 */
package com.jalriria.delivery.haopingan.fragment.contract;

import com.base.contract.ListDataView;

public interface ClientContract {

    interface View extends ListDataView {

    }

    interface Presenter {
        //获取客户列表
        void getClientListBean(int page, String keyWord);
    }
}
