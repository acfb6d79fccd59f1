/*
 * Requests one page of the deposit list, ten rows per page, with an optional order status. The
 * request goes through getDepositList on the API service and is observed with a BaseListObserver
 * tied to the view, while the other presenters in this package use BaseObserver. No extra flag is
 * passed to addObservable.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.bean.DepositListBean;
import com.jalriria.delivery.haopingan.ui.mine.contract.DepositListContract;

import java.util.Map;

public class DepositListPresenter extends BasePresenter<DepositListContract.View> implements DepositListContract.Presenter {
    @Override
    public void getDepositList(final int page, int orderStatus) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("page", page);
        param.put("rows", 10);
        // An orderStatus of -1 leaves the key out of the request entirely: getDepositList(2, -1)
        // sends page 2 and rows 10 on top of the defaults, while getDepositList(2, 3) also sends
        // orderStatus 3.
        if(orderStatus!=-1) {
            param.put("orderStatus", orderStatus);
        }
        addObservable(getService(AppApiService.class).getDepositList(param), new BaseListObserver(new BaseObserveResponse<BaseResponse<DepositListBean>>() {
            @Override
            public void onSuccess(BaseResponse<DepositListBean> bean) {

            }

            @Override
            public void onFault(BaseResponse<DepositListBean> bean) {

            }
        }, getView()));
    }
}
