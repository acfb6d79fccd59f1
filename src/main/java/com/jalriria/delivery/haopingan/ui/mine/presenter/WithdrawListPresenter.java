/*
 * Loads the balance history as a paged list of WithdrawListBean, ten rows a page. Each call sends
 * page and rows through getBalanceList on the API service and hands the returned list straight to
 * UIUtil.setListLoad with the view. No extra flag goes to addObservable, and unlike
 * MineBTPresenter there is no total to refresh on the first page.
 */
package com.jalriria.delivery.haopingan.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.mine.bean.WithdrawListBean;
import com.jalriria.delivery.haopingan.ui.mine.contract.WithdrawListContract;

import java.util.List;
import java.util.Map;

public class WithdrawListPresenter extends BasePresenter<WithdrawListContract.View> implements WithdrawListContract.Presenter {
    @Override
    public void getBalanceList(final int page) {
        Map<String, Object> param = HttpParamUtil.getParamDeftMap();
        param.put("page", page);
        param.put("rows", 10);
        addObservable(getService(AppApiService.class).getBalanceList(param), new BaseObserver(new BaseObserveResponse<BaseResponse<List<WithdrawListBean>>>() {
            // The response body is the list itself rather than a wrapper object, so bean.ret is
            // used unchanged, and page comes from the final parameter captured above.
            @Override
            public void onSuccess(BaseResponse<List<WithdrawListBean>> bean) {
                // The page number goes to setListLoad along with ret.
                UIUtil.setListLoad(getView(),page,bean.ret);
            }

            @Override
            public void onFault(BaseResponse<List<WithdrawListBean>> bean) {

            }
        },getView()));
    }
}
