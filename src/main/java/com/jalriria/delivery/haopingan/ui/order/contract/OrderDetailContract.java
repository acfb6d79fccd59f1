/*
 * Pairs the order-detail screen's View with Presenter requests that each take an order id. In
 * OrderDetailPresenter, getRobOrder, getReturn, confirmReturn and closeOrder end by showing the
 * server message and calling initOperationSuccess.
 */
package com.jalriria.delivery.haopingan.ui.order.contract;

import com.base.contract.ShowLoadView;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;
import com.jalriria.delivery.haopingan.ui.order.bean.OrderDetailBean;

public interface OrderDetailContract {

    interface View extends ShowLoadView {
        void initOrderDetail(OrderDetailBean data);

        void initOperationSuccess();

        /**
         * Reached only when potCount is non-zero; at zero the presenter calls confirmReturn
         * instead.
         */
        void initRecycleJar(AffirmDeliveryBean data);
    }

    interface Presenter {
        //获取订单详情数据
        void getOrderDetail(String orderId);

        //接单
        void getRobOrder(String orderId);

        //获取回收罐数量详情
        void getRecycleJar(String orderId);

        //退单
        void getReturn(String orderId);

        //确认取回空罐
        void confirmReturn(String orderId);

        /**
         * type 1 deletes the order; any other value closes it.
         */
        void closeOrder(String orderId, int type);
    }
}
