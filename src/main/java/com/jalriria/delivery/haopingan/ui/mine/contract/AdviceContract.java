/*
 * MVP contract in which the presenter's advice takes the entered text and the view's submitSuccess
 * reports completion.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ShowLoadView;

public interface AdviceContract {

    interface View extends ShowLoadView {
        void submitSuccess();
    }

    interface Presenter  {
        void advice(String txt);
    }
}
