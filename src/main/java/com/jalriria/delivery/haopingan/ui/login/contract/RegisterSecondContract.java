/*
 * Declares the second registration step, where the presenter submits a parameter map with an int
 * type and the view reports either registerAndLoginSuccess or auditFlagIng.
 */
package com.jalriria.delivery.haopingan.ui.login.contract;

import com.base.contract.ShowLoadView;

import java.util.Map;

public interface RegisterSecondContract {
    interface View extends ShowLoadView {
        void registerAndLoginSuccess();

        void auditFlagIng();
    }

    interface Presenter {
        void registerAndLogin(Map map, int type);
    }
}
