/*
 * Builds and sends the paged client-list request, then hands the result to the view. A request map
 * is filled with page, a fixed row count and an optional keyword. It is passed to
 * AppApiService.getClientList and subscribed through addObservable. On success, the page and the
 * returned list go to UIUtil.setListLoad with the view.
 */
package com.jalriria.delivery.haopingan.fragment.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.fragment.bean.ClientListBean;
import com.jalriria.delivery.haopingan.fragment.contract.ClientContract;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class ClientPresenter extends BasePresenter<ClientContract.View> implements ClientContract.Presenter {

    @Override
    public void getClientListBean(int page, String keyWord) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("page", page);
        map.put("rows", 10);
        // A null or empty keyword leaves the key out, so getClientListBean(1, "") sends only
        // page=1 and rows=10 on top of the default parameters.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        Observable<BaseResponse<List<ClientListBean>>> observable = getService(AppApiService.class).getClientList(map);
        addObservable(observable, new BaseListObserver(new BaseObserveResponse<BaseResponse<List<ClientListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ClientListBean>> listBaseResponse) {
                // page is effectively final, which lets this anonymous callback read it; it is
                // passed with ret so the loaded list is tied to the page that asked for it.
                UIUtil.setListLoad(getView(), page, listBaseResponse.ret);
            }

            @Override
            public void onFault(BaseResponse<List<ClientListBean>> listBaseResponse) {

            }
        }, getView()));
    }
}
