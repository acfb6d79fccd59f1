/*
 * Handles the profile photo in two steps built on BaseUploadDataPresenter. uploadImg hands the
 * local picture list to the inherited uploadPicture with false as its flag. updateImg sends a URL
 * under "userPhoto" through changeImg and calls the view's updateSuccess when the server accepts
 * it.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BaseUploadDataPresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.contract.MineInfoContract;

import java.util.List;
import java.util.Map;

public class MineInfoPresenter extends BaseUploadDataPresenter<MineInfoContract.View> implements MineInfoContract.Presenter {
    @Override
    public void uploadImg(List<String> list) {
        uploadPicture(list, false);
    }

    @Override
    public void updateImg(String url) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("userPhoto", url);
        // Uses the raw BaseResponse type since the body is never read; no flag is passed to
        // addObservable here.
        addObservable(getService(AppApiService.class).changeImg(param), new BaseObserver(new BaseObserveResponse<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                getView().updateSuccess();
            }

            @Override
            public void onFault(BaseResponse bean) {

            }
        }, getView()));
    }


}
