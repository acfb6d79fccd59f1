/*
 * Pairs a list view that also receives notices and home detail with a presenter that requests
 * notices, home detail and pages of a news list, each on its own call.
 */
package com.jalriria.delivery.haopingan.fragment.contract;

import com.base.contract.ListDataView;
import com.jalriria.delivery.haopingan.fragment.bean.HomeDetailBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNoticesListBean;

import java.util.List;

public interface HomeContract {

    interface View extends ListDataView {
        void getNoticesSuccess(List<HomeNoticesListBean> data);

        void initHomeDetail(HomeDetailBean bean);
    }

    interface Presenter {
        void getNotices();

        void getHomeDetail();

        void getNewList(int page);
    }
}
