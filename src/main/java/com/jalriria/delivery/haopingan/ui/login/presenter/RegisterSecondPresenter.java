/*
 * Submits the final registration step, either creating an account or resetting a password with the
 * same caller-built map. The returned audit flag decides what the view sees. Only a user whose
 * flag equals UiValue.AUDIT_FLAG_PASS is saved to shared preferences under USER_INFO and reported
 * as logged in. Any other flag sends the view to auditFlagIng without saving anything.
 */
package com.jalriria.delivery.haopingan.ui.login.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.base.presenter.BasePresenter;
import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.login.contract.RegisterSecondContract;
import com.jalriria.delivery.haopingan.util.UiValue;

import java.util.Map;

public class RegisterSecondPresenter extends BasePresenter<RegisterSecondContract.View> implements RegisterSecondContract.Presenter {

    @Override
    public void registerAndLogin(Map map,int type) {
        // type 0 registers a new account, otherwise the password is reset
        addObservable(type==0 ? getService(AppApiService.class).registerMobile(map)
                        : getService(AppApiService.class).foundPsd(map),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        // Saving comes before registerAndLoginSuccess, so the user is already
                        // stored when the view is notified.
                        if (response.ret.auditFlag==UiValue.AUDIT_FLAG_PASS){
                            SPUtils.put(SPUtils.USER_INFO,response.ret);
                            getView().registerAndLoginSuccess();
                        }else {
                            getView().auditFlagIng();
                        }

                    }

                    @Override
                    public void onFault(BaseResponse<UserInfoBean> response) {

                    }
                }, getView()), true);
    }
}
