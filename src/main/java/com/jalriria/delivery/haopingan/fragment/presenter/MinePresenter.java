/*
 * Fetches the user's own info and share-card data for the mine screen. Both methods call a
 * parameterless AppApiService endpoint, subscribe it through addObservable with true as the extra
 * argument, and pass ret to one view method each. The two requests share no state, so either can
 * run first or alone.
 */
package com.jalriria.delivery.haopingan.fragment.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.fragment.bean.MineInfoBean;
import com.jalriria.delivery.haopingan.fragment.contract.MineContract;
import com.jalriria.delivery.haopingan.ui.mine.bean.ShareCardBean;

import io.reactivex.Observable;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {


    @Override
    public void getMineInfo() {
        // No request map is built; the endpoint takes no parameters.
        Observable<BaseResponse<MineInfoBean>> observable = getService(AppApiService.class).getMineInfo();
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<MineInfoBean>>() {

            @Override
            public void onSuccess(BaseResponse<MineInfoBean> bean) {
                // ret goes to the view unchanged; the view is the only place the info is kept.
                getView().initMineInfo(bean.ret);
            }

            @Override
            public void onFault(BaseResponse<MineInfoBean> bean) {

            }
        }, getView()), true);
    }

    @Override
    public void getShareCard() {
        // Independent of getMineInfo, so the share card can be fetched without the info having
        // loaded.
        Observable<BaseResponse<ShareCardBean>> observable = getService(AppApiService.class).shareCard();
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<ShareCardBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShareCardBean> bean) {
                getView().initShareCard(bean.ret);
            }

            @Override
            public void onFault(BaseResponse<ShareCardBean> bean) {

            }
        }, getView()), true);
    }
}
