/*
 * MVP contract in which loginOut asks the presenter to log out and loginOutResult tells the view
 * that it finished.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ShowLoadView;

public interface SettingContract {

    interface View extends ShowLoadView {
        void loginOutResult();
    }

    interface Presenter {
        void loginOut();
    }

}
