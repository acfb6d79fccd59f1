/*
 * Runs every order request for the order list screen. getOrderList and getOrderNumber fill the
 * list and the counts. The action methods (grab, refund, confirm return, close or delete) each
 * send one orderId. On success, each action shows the server's msg through showErrorInfo and then
 * calls initLoadData on the view. getRecycleJar links two steps: it first asks for recycle data
 * and, when potCount is zero, calls confirmReturn itself rather than going back to the view. All
 * requests start from HttpParamUtil's default parameter map, except getOrderNumber, which sends no
 * map.
 */
package com.jalriria.delivery.haopingan.fragment.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.fragment.bean.OrderGoodNumberBean;
import com.jalriria.delivery.haopingan.fragment.bean.OrderListBean;
import com.jalriria.delivery.haopingan.fragment.contract.OrderContract;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    @Override
    public void getOrderList(int page, int orderStatus, String keyWord) {
        // Page size is fixed at 10 rows, and orderStatus is sent as the filter.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("page", page);
        map.put("rows", 10);
        map.put("orderStatus", orderStatus);
        // Status 0 alone also sends createType=1: getOrderList(2, 0, "") sends page=2, rows=10,
        // orderStatus=0 and createType=1, while getOrderList(1, 3, "abc") sends no createType but
        // keyword=abc.
        if (orderStatus == 0) {
            map.put("createType", 1);
        }
        // A null or empty keyword adds nothing, so the status filter alone decides the rows.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        Observable<BaseResponse<List<OrderListBean>>> observable = getService(AppApiService.class).getOrderList(map);
        addObservable(observable, new BaseListObserver(new BaseObserveResponse<BaseResponse<List<OrderListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrderListBean>> listBaseResponse) {
                UIUtil.setListLoad(getView(), page, listBaseResponse.ret);
            }

            @Override
            public void onFault(BaseResponse<List<OrderListBean>> listBaseResponse) {

            }
        }, getView()));
    }

    @Override
    public void getOrderNumber() {
        // No parameters are sent; the counts come back as a single bean.
        Observable<BaseResponse<OrderGoodNumberBean>> observable = getService(AppApiService.class).getOrderNumber();
        addObservable(observable, new BaseListObserver(new BaseObserveResponse<BaseResponse<OrderGoodNumberBean>>() {
            @Override
            public void onSuccess(BaseResponse<OrderGoodNumberBean> orderGoodNumberBean) {
                getView().initOrderNumber(orderGoodNumberBean.ret);
            }

            @Override
            public void onFault(BaseResponse<OrderGoodNumberBean> orderGoodNumberBean) {

            }

        }, getView()));
    }

    @Override
    public void getRobOrder(String orderId) {
        // Only the order id is added; the server decides whether the grab succeeds.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        Observable<BaseResponse<String>> observable = getService(AppApiService.class).getRobOrder(map);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                // The server's msg is shown on success whatever its wording, and initLoadData runs
                // after it.
                getView().showErrorInfo(o.msg);
                getView().initLoadData();
            }

            @Override
            public void onFault(BaseResponse<String> o) {

            }
        }, getView()));
    }

    @Override
    public void getRecycleJar(final String orderId) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        Observable<BaseResponse<AffirmDeliveryBean>> observable = getService(AppApiService.class).getRecycleJar(map);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<AffirmDeliveryBean>>() {
            @Override
            public void onSuccess(BaseResponse<AffirmDeliveryBean> response) {
                // With potCount 0 there is nothing to show, so confirmReturn(orderId) sends the
                // return at once. With potCount 3, for example, the bean and id go to
                // initRecycleJar and no return is sent from here.
                if (response.ret.potCount == 0) {
                    confirmReturn(orderId);
                } else {
                    getView().initRecycleJar(response.ret, orderId);
                }
            }

            @Override
            public void onFault(BaseResponse<AffirmDeliveryBean> response) {

            }
        }, getView()), true);
    }

    @Override
    public void getReturn(String orderId) {
        // Sends the id to the orderrefund endpoint; the reply's msg is shown and initLoadData
        // follows, as in the other actions.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        Observable<BaseResponse<String>> observable = getService(AppApiService.class).orderrefund(map);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getView().showErrorInfo(response.msg);
                getView().initLoadData();
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        }, getView()), true);
    }

    @Override
    public void confirmReturn(String orderId) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        Observable<BaseResponse<String>> observable = getService(AppApiService.class).confirmReturn(map);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getView().showErrorInfo(response.msg);
                getView().initLoadData();
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        }, getView()), true);
    }

    @Override
    public void closeOrder(String orderId, final int type) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        Observable<BaseResponse<String>> observable;
        // Only type 1 picks deleteorder; 0, 2 or any other value falls through to closeorder.
        if (type == 1) {//删除订单
            observable = getService(AppApiService.class).deleteorder(map);
        } else {//订单撤回
            observable = getService(AppApiService.class).closeorder(map);
        }

        // Both endpoints share one success path, so the message shown comes from whichever
        // endpoint was called.
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getView().showErrorInfo(response.msg);
                getView().initLoadData();
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        }, getView()), true);
    }


}
