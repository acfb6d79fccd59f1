/*
 * Pairs a presenter that requests a verification code for a mobile number with the view's success
 * callback.
 */
package com.jalriria.delivery.haopingan.ui.login.contract;

import com.base.contract.ShowLoadView;

public interface ForgetFirstContract {
    interface View extends ShowLoadView {
        void getCodeSuccess();
    }

    interface Presenter {
        void getCode(String mobile);
    }
}
