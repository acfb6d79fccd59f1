/*
 * Drives the withdrawal screen: getBalance fetches a BankInfoBean for the view to show, and
 * postBalance submits a withdrawal amount. A successful withdrawal shows the server's message and
 * then signals success. A fault whose code is "601" passes the server message to a balance dialog,
 * and other fault codes reach nothing in this file.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.bean.BankInfoBean;
import com.jalriria.delivery.haopingan.ui.mine.contract.WithdrawContract;

import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {
    @Override
    public void getBalance() {
        // getBalance on the API service takes no arguments, so no default request map is built for
        // this call.
        addObservable(getService(AppApiService.class).getBalance(), new BaseObserver(new BaseObserveResponse<BaseResponse<BankInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<BankInfoBean> bean) {
                getView().initBalance(bean.ret);
            }

            @Override
            public void onFault(BaseResponse<BankInfoBean> bean) {

            }
        }, getView()), true);
    }

    @Override
    public void postBalance(double money) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("withdrawNum", money);
        addObservable(getService(AppApiService.class).postBalance(param), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                // The server message is shown before postBalanceSuccess, so on success the view
                // gets both, through showErrorInfo first.
                getView().showErrorInfo(bean.msg);
                getView().postBalanceSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> bean) {
                // bean.code is dereferenced, so a fault response must carry a code; only the
                // string "601" opens the dialog.
                if (bean.code.equals("601")) {
                    getView().showBalanceDialog(bean.msg);
                }
            }
        }, getView()), true);
    }

}
