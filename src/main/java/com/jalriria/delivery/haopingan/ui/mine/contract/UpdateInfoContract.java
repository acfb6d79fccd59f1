/*
 * MVP contract with two text updates, name and desc, which are both answered by the same
 * changeSuccess callback carrying the new content.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ShowLoadView;

public interface UpdateInfoContract {

    interface View extends ShowLoadView {
        void changeSuccess(String content);
    }

    interface Presenter  {
        void changeName(String name);
        void changeDesc(String desc);
    }
}
