/*
 * Loads the subsidy detail list page by page, ten rows at a time, and on the first page also gives
 * the view the total amount. The page number drives the list handling in UIUtil.setListLoad,
 * whether the total is refreshed, and the flag passed to addObservable.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.bean.MineBtBean;
import com.jalriria.delivery.haopingan.ui.mine.contract.MineBTContract;

import java.util.Map;

public class MineBTPresenter extends BasePresenter<MineBTContract.View> implements MineBTContract.Presenter {
    @Override
    public void getDetail(final int page) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("page", page);
        param.put("rows", 10);
        addObservable(getService(AppApiService.class).subsidy(param), new BaseObserver(new BaseObserveResponse<BaseResponse<MineBtBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineBtBean> bean) {
                // Passes the requested page with ret.lstBalance to UIUtil.setListLoad; bean.ret is
                // read directly, so a success response must carry a body.
                UIUtil.setListLoad(getView(), page, bean.ret.lstBalance);
                // totalMoney is pushed only for page 1, so loading page 2 or later leaves the
                // shown total as it was set by the first page.
                if (page == 1) {
                    getView().initMoney(bean.ret.totalMoney);
                }
            }

            @Override
            public void onFault(BaseResponse<MineBtBean> bean) {

            }
        }, getView()), page == 1);
    }
}
