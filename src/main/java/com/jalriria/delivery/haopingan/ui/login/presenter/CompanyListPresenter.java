/*
 * Requests one page of companies for an area and hands the returned list, with the page number, to
 * UIUtil.setListLoad for the view. The request goes through the app's service interface and is
 * registered with addObservable. The fault callback is empty, so any fault handling rests with the
 * observer and the view it is given.
 */
package com.jalriria.delivery.haopingan.ui.login.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.login.bean.CompanyListBean;
import com.jalriria.delivery.haopingan.ui.login.contract.CompanyListContract;

import java.util.List;
import java.util.Map;

public class CompanyListPresenter extends BasePresenter<CompanyListContract.View> implements CompanyListContract.Presenter {
    @Override
    public void getCompanyList(String areaId ,int page) {
        // Starts from the default parameter map, then adds the area, the page and a fixed size of
        // ten rows per request.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("areaId",areaId);
        map.put("page",page);
        map.put("rows",10);
        addObservable(getService(AppApiService.class).getCompanyList(map),
                new BaseListObserver<>(new BaseObserveResponse<BaseResponse<List<CompanyListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CompanyListBean>> response) {
                        UIUtil.setListLoad(getView(), page, response.ret);
                    }

                    @Override
                    public void onFault(BaseResponse<List<CompanyListBean>> response) {

                    }
                }, getView()));
    }
}
