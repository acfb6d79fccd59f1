/*
 * Updates either the user's name or the service description on the server. Each method puts one
 * value into the default request map, sends it to its own API call, and on success returns that
 * same value through the shared view callback changeSuccess. Because both methods use one
 * callback, the call itself does not say which field changed; the screen has to know which it
 * asked for.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.contract.UpdateInfoContract;

import java.util.Map;

public class UpdateInfoPresenter extends BasePresenter<UpdateInfoContract.View> implements UpdateInfoContract.Presenter {
    @Override
    public void changeName(String name) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        // Sent under "userName", the same key BankEditPresenter uses, but through changeName on
        // the API service.
        param.put("userName", name);
        addObservable(getService(AppApiService.class).changeName(param), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getView().changeSuccess(name);
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        }, getView()), true);
    }

    @Override
    public void changeDesc(String desc) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        // Sent under "serviceDesc" through editDesc; the callback gets the text as passed in, not
        // what the server stored.
        param.put("serviceDesc", desc);
        addObservable(getService(AppApiService.class).editDesc(param), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getView().changeSuccess(desc);
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        }, getView()), true);
    }
}
