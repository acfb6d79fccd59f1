/*
 * MVP contract for paging a shop's goods by resId, with the shop address passed to getShopAddress
 * on the first page.
 */
package com.jalriria.delivery.haopingan.ui.client.contract;

import com.base.contract.ListDataView;
import com.jalriria.delivery.haopingan.ui.client.bean.AddressBean;

public interface GoodsListContract {

    interface View extends ListDataView {
        void getShopAddress(AddressBean bean);
    }

    interface Presenter {
        void getGoodList(int page, String resId);
    }
}
