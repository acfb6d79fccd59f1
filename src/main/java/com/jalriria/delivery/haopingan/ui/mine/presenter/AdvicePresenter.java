/*
 * Sends a feedback text to the server and tells the view when it was accepted. advice builds the
 * default request map, adds the text under "submitContent", and registers the call with the base
 * presenter through addObservable. The view's submitSuccess runs only from the success callback.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.contract.AdviceContract;

import java.util.Map;

public class AdvicePresenter extends BasePresenter<AdviceContract.View> implements AdviceContract.Presenter {
    @Override
    public void advice(String content) {
        // Starts from the map HttpParamUtil supplies by default, and submitContent is added on top
        // of it.
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("submitContent", content);
        addObservable(getService(AppApiService.class).advice(param), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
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
