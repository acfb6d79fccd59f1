/*
 * Declares the login screen's view and presenter. login takes a parameter map plus a flag choosing
 * password login, and code requests report back separately through getCodeSuccess.
 */
package com.jalriria.delivery.haopingan.ui.login.contract;

import com.base.bean.UserInfoBean;
import com.base.contract.ShowLoadView;

import java.util.Map;

public interface LoginContract {

    interface View extends ShowLoadView {
        void loginSuccess(UserInfoBean bean);
        void getCodeSuccess();
    }

    interface Presenter {
        void login(Map map, boolean isPasswordLogin);
        void getCode(String mobile);
    }
}
