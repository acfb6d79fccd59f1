/*
 * Submits an order from a caller-built parameter map. On success it shows the server message, then
 * passes the new order id to addOrderSuccess.
 */
package com.jalriria.delivery.haopingan.ui.client.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.client.bean.OrderIdBean;
import com.jalriria.delivery.haopingan.ui.client.contract.SubmitOrderContract;

import java.util.Map;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {

    @Override
    public void addOrder(Map map) {
        // No HttpParamUtil default map is merged in, so whatever fields the addOrder endpoint
        // needs must already be in the map.
        addObservable(getService(AppApiService.class).addOrder(map), new BaseObserver(new BaseObserveResponse<BaseResponse<OrderIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<OrderIdBean> response) {
                getView().showErrorInfo(response.msg);
                getView().addOrderSuccess(response.ret.orderId);
            }

            @Override
            public void onFault(BaseResponse<OrderIdBean> response) {

            }
        }, getView()), true);
    }
}
