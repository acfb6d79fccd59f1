/*
 * Drives the home screen's three independent requests: notices, home detail and a paged news list.
 * Each method builds an observable from AppApiService and subscribes it through addObservable,
 * wrapping a success callback and the view. Notices and detail use BaseObserver and pass ret
 * straight to a dedicated view method. The news list uses BaseListObserver and UIUtil.setListLoad,
 * as the client and order lists do. No state is kept between calls, so they can be issued in any
 * order.
 */
package com.jalriria.delivery.haopingan.fragment.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.fragment.bean.HomeDetailBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNewListBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNoticesListBean;
import com.jalriria.delivery.haopingan.fragment.contract.HomeContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getNotices() {
        // Unlike the other requests here, notices use a new String map that holds only the code,
        // not HttpParamUtil's default parameter map.
        Map<String, String> map = new HashMap<>();
        map.put("code", "dis_index");
        Observable<BaseResponse<List<HomeNoticesListBean>>> observable = getService(AppApiService.class).notices(map);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<List<HomeNoticesListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeNoticesListBean>> listBaseResponse) {
                // ret is handed to the view as is, with no filtering or sorting.
                getView().getNoticesSuccess(listBaseResponse.ret);
            }

            @Override
            public void onFault(BaseResponse<List<HomeNoticesListBean>> listBaseResponse) {

            }
        }, getView()));
    }

    @Override
    public void getHomeDetail() {
        // The detail request takes no parameters and goes straight to the service.
        Observable<BaseResponse<HomeDetailBean>> observable = getService(AppApiService.class).getHomeDetail();
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<HomeDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeDetailBean> bean) {
                getView().initHomeDetail(bean.ret);
            }

            @Override
            public void onFault(BaseResponse<HomeDetailBean> bean) {

            }
        }, getView()));
    }

    @Override
    public void getNewList(int page) {
        // The row count is fixed, so getNewList(3) asks for page=3 with rows=10 on top of the
        // default parameters.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("page", page);
        map.put("rows", 10);
        Observable<BaseResponse<List<HomeNewListBean>>> observable = getService(AppApiService.class).newList(map);
        addObservable(observable, new BaseListObserver(new BaseObserveResponse<BaseResponse<List<HomeNewListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeNewListBean>> listBaseResponse) {
                // The captured page is passed with the list so that UIUtil.setListLoad receives
                // both.
                UIUtil.setListLoad(getView(), page, listBaseResponse.ret);
            }

            @Override
            public void onFault(BaseResponse<List<HomeNewListBean>> listBaseResponse) {

            }
        }, getView()));
    }

}
