/*
 * Submits a subsidy request for an amount and tells the view on success. submit sends the amount
 * under "subsidyMoney" exactly as the string the caller passes, through subsidySubmit on the API
 * service. The view's submitSuccess is the only view callback this file makes.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.contract.MineBTSubmitContract;

import java.util.Map;

public class MineBTSubmitPresenter extends BasePresenter<MineBTSubmitContract.View> implements MineBTSubmitContract.Presenter {
    @Override
    public void submit(String money) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("subsidyMoney", money);
        addObservable(getService(AppApiService.class).subsidySubmit(param), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getView().submitSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        }, getView()), true);
    }
}
