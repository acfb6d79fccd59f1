/*
 * Drives the login screen with two requests. Login picks the password or verification-code
 * endpoint from a flag, and the code request asks for a code for a phone number. Login passes the
 * caller's map through unchanged, so the view must build every parameter itself, and on success
 * the returned user object goes to loginSuccess. The code request builds its own map from the
 * default parameters and reports back in the same order as the other code requests.
 */
package com.jalriria.delivery.haopingan.ui.login.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.login.contract.LoginContract;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void login(Map map, boolean isPsdLogin) {
        // isPsdLogin true selects loginPsd and false selects loginCode; both answer with the same
        // user type, so one observer serves both.
        addObservable(isPsdLogin ? getService(AppApiService.class).loginPsd(map)
                : getService(AppApiService.class).loginCode(map), new BaseObserver<>(new BaseObserveResponse<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> response) {
                getView().loginSuccess(response.ret);
            }

            @Override
            public void onFault(BaseResponse<UserInfoBean> response) {

            }
        }, getView()), true);
    }

    @Override
    public void getCode(String userPhone) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("userPhone", userPhone);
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
