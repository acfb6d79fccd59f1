/*
 * Pairs a view that can show loading with a presenter for two independent requests, the user's own
 * info and share-card data, each answered through its own view callback.
 */
package com.jalriria.delivery.haopingan.fragment.contract;

import com.base.contract.ShowLoadView;
import com.jalriria.delivery.haopingan.fragment.bean.MineInfoBean;
import com.jalriria.delivery.haopingan.ui.mine.bean.ShareCardBean;

public interface MineContract {
    interface View extends ShowLoadView {
        void initMineInfo(MineInfoBean bean);

        void initShareCard(ShareCardBean bean);
    }

    interface Presenter {
        //我的信息
        void getMineInfo();

        //获取分享信息
        void getShareCard();
    }
}
