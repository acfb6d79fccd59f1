/*
 * Logs the user out on the server and lets the view finish the logout either way. loginOut sends
 * only the default request map to logOut on the API service.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.contract.SettingContract;

import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void loginOut() {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        addObservable(getService(AppApiService.class).logOut(param), new BaseObserver(new BaseObserveResponse<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                getView().loginOutResult();
            }

            @Override
            public void onFault(BaseResponse bean) {
                // The fault path also calls loginOutResult, so a failed server logout reaches the
                // view the same way a successful one does.
                getView().loginOutResult();
            }
        }, getView()), true);
    }
}
