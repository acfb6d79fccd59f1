/*
 * MVP contract for submitting an order map and returning the created order id to the view.
 */
package com.jalriria.delivery.haopingan.ui.client.contract;

import com.base.contract.ShowLoadView;

import java.util.Map;

public interface SubmitOrderContract {
    interface View extends ShowLoadView {
        void addOrderSuccess(String orderId);
    }

    interface Presenter {
        void addOrder(Map map);
    }
}
