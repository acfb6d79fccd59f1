/*
 * Requests a verification code for a phone number on the forgotten-password first step. On success
 * the view first shows the server's returned text through showErrorInfo, then receives
 * getCodeSuccess. The fault callback is empty.
 */
package com.jalriria.delivery.haopingan.ui.login.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.login.contract.ForgetFirstContract;

import java.util.Map;

public class ForgetFirstPresenter extends BasePresenter<ForgetFirstContract.View> implements ForgetFirstContract.Presenter {
    @Override
    public void getCode(String userPhone) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("userPhone", userPhone);
        // Unlike the company list, this uses BaseObserver and passes true as the extra argument to
        // addObservable.
        addObservable(getService(AppApiService.class).getCode(map),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        getView().showErrorInfo(response.ret);
                        getView().getCodeSuccess();
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                }, getView()), true);
    }
}
