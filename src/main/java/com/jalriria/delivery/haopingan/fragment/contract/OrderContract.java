/*
 * Declares the order screen's contract: a paged list view that also receives order counts and
 * recycle-jar data, and a presenter that lists, counts, grabs, refunds, returns and closes orders
 * by id.
 */
package com.jalriria.delivery.haopingan.fragment.contract;

import com.base.contract.ListDataView;
import com.jalriria.delivery.haopingan.fragment.bean.OrderGoodNumberBean;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;

public interface OrderContract {


    interface View extends ListDataView {
        void initOrderNumber(OrderGoodNumberBean bean);

        void initRecycleJar(AffirmDeliveryBean affirmDeliveryBean,String orderId);
    }

    interface Presenter {
        //抢单
        void getRobOrder(String orderId);

        void getReturn(String orderId);

        void confirmReturn(String orderId);

        /**
         * The presenter may skip the view and call confirmReturn itself when potCount comes back
         * as zero.
         */
        void getRecycleJar(String orderId);

        /**
         * orderStatus 0 also adds createType 1.
         */
        void getOrderList(int pageNum, int orderStatus, String keyword);

        void getOrderNumber();

        void closeOrder(String orderId, int type);//type 1 删除订单，其他 撤回订单
    }
}
