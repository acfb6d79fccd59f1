/*
 * Declares the view and presenter for a paged company list, which is fetched by area id and page
 * index.
 */
package com.jalriria.delivery.haopingan.ui.login.contract;

import com.base.contract.ListDataView;

public interface CompanyListContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void getCompanyList(  String areaId, int pageIndex);
    }
}
