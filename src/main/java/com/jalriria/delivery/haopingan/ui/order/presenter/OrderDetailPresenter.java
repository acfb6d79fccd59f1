/*
 * Turns each order-detail action into a request on AppApiService. Each method builds
 * HttpParamUtil's default parameter map, adds orderId, and registers the call through
 * addObservable with a BaseObserver bound to the view. Success callbacks report to the view, and
 * the onFault callbacks do nothing here. getRecycleJar can chain into confirmReturn, so one user
 * action may issue two requests.
 */
package com.jalriria.delivery.haopingan.ui.order.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;
import com.jalriria.delivery.haopingan.ui.order.bean.OrderDetailBean;
import com.jalriria.delivery.haopingan.ui.order.contract.OrderDetailContract;

import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String orderId) {
        Map<String, Object> params = HttpParamUtil.getParamDeftMap();
        params.put("orderId", orderId);
        addObservable(getService(AppApiService.class).getOrderDetail(params), new BaseObserver<>(new BaseObserveResponse<BaseResponse<OrderDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> response) {
                // The reply's ret payload goes straight to the view to fill the screen.
                getView().initOrderDetail(response.ret);
            }

            @Override
            public void onFault(BaseResponse<OrderDetailBean> response) {
            }
        }, getView()), true);
    }

    @Override
    public void getRobOrder(String orderId) {
        Map<String, Object> params = HttpParamUtil.getParamDeftMap();
        params.put("orderId", orderId);
        addObservable(getService(AppApiService.class).getRobOrder(params), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The server's message is shown through showErrorInfo even on success, and
                // initOperationSuccess is signalled after it.
                getView().showErrorInfo(response.msg);
                getView().initOperationSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> response) {
            }
        }, getView()), true);
    }

    @Override
    public void getRecycleJar(String orderId) {
        Map<String, Object> params = HttpParamUtil.getParamDeftMap();
        params.put("orderId", orderId);
        addObservable(getService(AppApiService.class).getRecycleJar(params), new BaseObserver<>(new BaseObserveResponse<BaseResponse<AffirmDeliveryBean>>() {
            @Override
            public void onSuccess(BaseResponse<AffirmDeliveryBean> response) {
                // Reads response.ret without a null check. A potCount of 0 means there are no pots
                // to list, so the return is confirmed at once with the same orderId; for example,
                // 2 sends the breakdown to initRecycleJar so the user confirms first.
                if (response.ret.potCount == 0)
                    confirmReturn(orderId);
                else
                    getView().initRecycleJar(response.ret);
            }

            @Override
            public void onFault(BaseResponse<AffirmDeliveryBean> response) {
            }
        }, getView()), true);
    }

    @Override
    public void getReturn(String orderId) {
        Map<String, Object> params = HttpParamUtil.getParamDeftMap();
        params.put("orderId", orderId);
        // A return maps to the orderrefund endpoint; the view then gets the message and the
        // success signal.
        addObservable(getService(AppApiService.class).orderrefund(params), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getView().showErrorInfo(response.msg);
                getView().initOperationSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> response) {
            }
        }, getView()), true);
    }

    @Override
    public void confirmReturn(String orderId) {
        Map<String, Object> params = HttpParamUtil.getParamDeftMap();
        params.put("orderId", orderId);
        // Also called from getRecycleJar when potCount is 0, so the view can get
        // initOperationSuccess without the popup ever appearing.
        addObservable(getService(AppApiService.class).confirmReturn(params), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getView().showErrorInfo(response.msg);
                getView().initOperationSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> response) {
            }
        }, getView()), true);
    }

    @Override
    public void closeOrder(String orderId, int type) {
        // Both endpoints get the same parameters; only the request chosen by type differs.
        Map<String, Object> params = HttpParamUtil.getParamDeftMap();
        params.put("orderId", orderId);
        // type 1 deletes the order, otherwise it is closed
        addObservable(type == 1 ? getService(AppApiService.class).deleteorder(params)
                : getService(AppApiService.class).closeorder(params), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getView().showErrorInfo(response.msg);
                getView().initOperationSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> response) {
            }
        }, getView()), true);
    }

}
