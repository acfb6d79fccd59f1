/*
 * Saves a user's bank account details on the server. editBank puts the four values into the
 * default request map under keys named like its parameters and sends them through editBank on the
 * API service. On success the same four values are handed back to the view, so the view gets what
 * was sent rather than anything read from the response.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.contract.BankEditContract;

import java.util.Map;

public class BankEditPresenter extends BasePresenter<BankEditContract.View> implements BankEditContract.Presenter {
    @Override
    public void editBank(String userName, String bankAddress, String bankAccount, String bankName) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("userName", userName);
        param.put("bankAddress", bankAddress);
        param.put("bankAccount", bankAccount);
        param.put("bankName", bankName);
        addObservable(getService(AppApiService.class).editBank(param), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                // The four parameters are captured by the anonymous callback, which works because
                // none is reassigned; the response body is not read here.
                getView().editBankSuccess(userName,bankAddress,bankAccount,bankName);
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        }, getView()), true);
    }
}
