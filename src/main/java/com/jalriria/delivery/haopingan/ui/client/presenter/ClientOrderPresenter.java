/*
 * Drives the shop order screen. Each method copies HttpParamUtil's default parameter map, adds
 * orderId or paging fields, and registers the matching AppApiService call through addObservable.
 * Each successful per-order action shows the server message and then calls initLoadData on the
 * view. getRecycleJar is the only branching step: it either chains straight into confirmReturn or
 * hands its result to the view.
 */
package com.jalriria.delivery.haopingan.ui.client.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.fragment.bean.OrderListBean;
import com.jalriria.delivery.haopingan.ui.client.contract.ClientOrderContract;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;

import java.util.List;
import java.util.Map;

public class ClientOrderPresenter extends BasePresenter<ClientOrderContract.View> implements ClientOrderContract.Presenter {

    @Override
    public void getOrderList(int page, String resId) {
        // Pages are fixed at 10 rows. The page argument is captured by the callback, so
        // UIUtil.setListLoad receives the same page number the request asked for.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("page", page);
        map.put("rows", 10);
        map.put("resId", resId);
        // List loads go through BaseListObserver, while the single-order actions below use
        // BaseObserver and pass true as the second addObservable argument.
        addObservable(getService(AppApiService.class).getOrderList(map), new BaseListObserver(new BaseObserveResponse<BaseResponse<List<OrderListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrderListBean>> response) {
                UIUtil.setListLoad(getView(), page, response.ret);
            }

            @Override
            public void onFault(BaseResponse<List<OrderListBean>> response) {

            }
        }, getView()));
    }

    @Override
    public void getRobOrder(String orderId) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        // showErrorInfo also serves as the message display for success replies. Here it shows the
        // grab result before initLoadData is called on the view.
        addObservable(getService(AppApiService.class).getRobOrder(map), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getView().showErrorInfo(response.msg);
                getView().initLoadData();
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        }, getView()));
    }

    @Override
    public void getRecycleJar(String orderId) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        // The reply's potCount picks the path. A count of 0 fires a confirmReturn request for the
        // same orderId at once, while a count of, say, 2 passes the bean and orderId to
        // initRecycleJar instead.
        addObservable(getService(AppApiService.class).getRecycleJar(map), new BaseObserver(new BaseObserveResponse<BaseResponse<AffirmDeliveryBean>>() {
            @Override
            public void onSuccess(BaseResponse<AffirmDeliveryBean> response) {
                if (response.ret.potCount == 0) {//吨桶数为0  直接退货
                    confirmReturn(orderId);
                } else {//不为0  则进入二次确认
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
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        // getReturn calls the orderrefund endpoint, which is separate from the confirmReturn
        // endpoint reached after a recycle check.
        addObservable(getService(AppApiService.class).orderrefund(map), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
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
        // confirmReturn is public in the contract and is also called internally by getRecycleJar
        // when potCount is 0. Both routes end in the same message and initLoadData call.
        addObservable(getService(AppApiService.class).confirmReturn(map), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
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
    public void closeOrder(String orderId, int type) {
        // One observer serves both the delete and close endpoints, so the two replies are handled
        // identically.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("orderId", orderId);
        // type 1 deletes the order, anything else closes it
        addObservable(type == 1 ? getService(AppApiService.class).deleteorder(map)
                : getService(AppApiService.class).closeorder(map), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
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
