/*
 * Requests the income detail for one month and hands the result to the view. The month string goes
 * into the default parameter map under the month key and is sent to AppApiService.getIncomeDetail.
 * On success, ret goes to initMonthDetail.
 */
package com.jalriria.delivery.haopingan.fragment.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.fragment.bean.IncomeDetailBean;
import com.jalriria.delivery.haopingan.fragment.contract.IncomeContract;

import java.util.Map;

import io.reactivex.Observable;

public class IncomePresenter extends BasePresenter<IncomeContract.View> implements IncomeContract.Presenter {

    @Override
    public void getMonthDetail(String date) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("month", date);
        Observable<BaseResponse<IncomeDetailBean>> observable = getService(AppApiService.class).getIncomeDetail(map);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<IncomeDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<IncomeDetailBean> bean) {
                getView().initMonthDetail(bean.ret);
            }

            @Override
            public void onFault(BaseResponse<IncomeDetailBean> bean) {

            }
        }, getView()), true);
    }

}
