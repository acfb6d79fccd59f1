/*
 * MVP contract for a shop's order list. The presenter pages orders by resId and runs per-order
 * actions, and the view receives initRecycleJar when a recycle check reports a non-zero potCount.
 */
package com.jalriria.delivery.haopingan.ui.client.contract;

import com.base.contract.ListDataView;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;

public interface ClientOrderContract {
    interface View extends ListDataView {
        void initRecycleJar(AffirmDeliveryBean bean, String orderId);
    }

    interface Presenter {
        void getOrderList(int page, String resId);

        void getRobOrder(String orderId);

        void getRecycleJar(String orderId);

        void getReturn(String orderId);

        void confirmReturn(String orderId);

        void closeOrder(String orderId, int type);
    }
}
