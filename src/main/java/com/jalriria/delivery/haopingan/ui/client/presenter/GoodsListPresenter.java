/*
 * Loads a shop's goods ten at a time by resId. Each reply bundles a page of goods with the shop
 * address, and the two are split: the address goes to getShopAddress and the goods to
 * UIUtil.setListLoad.
 */
package com.jalriria.delivery.haopingan.ui.client.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.api.AppApiService;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodAndAddressBean;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodListBean;
import com.jalriria.delivery.haopingan.ui.client.contract.GoodsListContract;

import java.util.List;
import java.util.Map;

public class GoodsListPresenter extends BasePresenter<GoodsListContract.View> implements GoodsListContract.Presenter {

    @Override
    public void getGoodList(int page, String resId) {
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("page", page);
        map.put("rows", 10);
        map.put("resId", resId);
        addObservable(getService(AppApiService.class).getGoodList(map), new BaseListObserver(new BaseObserveResponse<BaseResponse<GoodAndAddressBean>>() {
            @Override
            public void onSuccess(BaseResponse<GoodAndAddressBean> response) {
                // The address is forwarded only when page is 1, so later page loads do not call
                // getShopAddress again.
                if (page == 1) {
                    getView().getShopAddress(response.ret.restaurant);
                }
                // For example, a page-1 reply with three goods first calls getShopAddress, then
                // passes those three items to setListLoad. A page-2 reply goes straight to
                // setListLoad.
                List<GoodListBean> data = response.ret.orderGood;
                UIUtil.setListLoad(getView(), page, data);
            }

            @Override
            public void onFault(BaseResponse<GoodAndAddressBean> response) {

            }
        }, getView()));
    }
}
