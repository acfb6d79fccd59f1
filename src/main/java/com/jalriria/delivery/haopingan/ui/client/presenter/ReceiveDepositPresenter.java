/*
 * Pages deposit goods ten per request and submits deposit orders. Each loaded page has goodsCount
 * reset to 0 before it reaches UIUtil.setListLoad, and then the view is notified through
 * getDepositListSuccess. addDeposit sends a caller-built map and, after showing the server
 * message, hands the returned order id to addDepositSuccess.
 */
package com.jalriria.delivery.haopingan.ui.client.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.client.bean.OrderIdBean;
import com.jalriria.delivery.haopingan.ui.client.bean.ReceiveDepositListBean;
import com.jalriria.delivery.haopingan.ui.client.contract.ReceiveDepositContract;

import java.util.List;
import java.util.Map;

public class ReceiveDepositPresenter extends BasePresenter<ReceiveDepositContract.View> implements ReceiveDepositContract.Presenter {

    @Override
    public void getDepositList(int page) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("page", page);
        map.put("rows", 10);
        addObservable(getService(AppApiService.class).receiveDeposit(map), new BaseListObserver(new BaseObserveResponse<BaseResponse<List<ReceiveDepositListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReceiveDepositListBean>> response) {
                List<ReceiveDepositListBean> data = response.ret;
                // The null-and-empty check guards only the reset loop. setListLoad and
                // getDepositListSuccess still run for a null or empty page.
                if (data != null && !data.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {
                        // Zeroing every item discards any server goodsCount. A page of three items
                        // reaches the adapter as 0, 0, 0, so each row shows only its add button.
                        data.get(i).goodsCount = 0;
                    }
                }
                UIUtil.setListLoad(getView(), page, data);
                getView().getDepositListSuccess();
            }

            @Override
            public void onFault(BaseResponse<List<ReceiveDepositListBean>> response) {

            }
        }, getView()));
    }

    @Override
    public void addDeposit(Map map) {
        // The map is sent exactly as given. Unlike getDepositList, no HttpParamUtil defaults are
        // added here.
        addObservable(getService(AppApiService.class).addDeposit(map), new BaseObserver(new BaseObserveResponse<BaseResponse<OrderIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<OrderIdBean> response) {
                getView().showErrorInfo(response.msg);
                getView().addDepositSuccess(response.ret.orderId);
            }

            @Override
            public void onFault(BaseResponse<OrderIdBean> response) {

            }
        }, getView()), true);
    }
}
