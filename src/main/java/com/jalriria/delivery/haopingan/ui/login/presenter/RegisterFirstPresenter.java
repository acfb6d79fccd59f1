/*
 * Serves the first registration step: it requests a verification code, loads the province list and
 * uploads pictures through the inherited upload support. Each request answers the view through its
 * own callback, so the three can be called in any order. The code request shows the server text
 * before getCodeSuccess, and the province list reaches initProvinceList as returned.
 */
package com.jalriria.delivery.haopingan.ui.login.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BaseUploadDataPresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.bean.ProvinceListBean;
import com.jalriria.delivery.haopingan.ui.login.contract.RegisterFirstContract;

import java.util.List;
import java.util.Map;

public class RegisterFirstPresenter extends BaseUploadDataPresenter<RegisterFirstContract.View> implements RegisterFirstContract.Presenter {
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

    @Override
    public void getCityList() {
        // getAreaList takes no parameters, so no default map is built for it.
        addObservable(getService(AppApiService.class).getAreaList(), new BaseObserver<>(new BaseObserveResponse<BaseResponse<List<ProvinceListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ProvinceListBean>> response) {
                getView().initProvinceList(response.ret);
            }

            @Override
            public void onFault(BaseResponse<List<ProvinceListBean>> response) {

            }
        }, getView()), true);
    }

    @Override
    public void uploadImg(List<String> imgPath) {
        // Hands the whole path list to the inherited uploadPicture, passing false as its second
        // argument.
        uploadPicture(imgPath, false);
    }

}
