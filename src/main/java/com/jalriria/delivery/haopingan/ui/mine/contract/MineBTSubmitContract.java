/*
 * MVP contract in which submit passes the amount as an unparsed String and submitSuccess reports
 * completion to the view.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ShowLoadView;

public interface MineBTSubmitContract {

    interface View extends ShowLoadView{
        void submitSuccess();
    }

    interface Presenter {
        void submit(String money);
    }

}
