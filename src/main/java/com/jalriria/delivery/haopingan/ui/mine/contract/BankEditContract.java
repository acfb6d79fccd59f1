/*
 * MVP contract for editing bank details. editBankSuccess gets back the same four values, in the
 * same order, that editBank was given, so the view can update from them.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ShowLoadView;

public interface BankEditContract {

    interface View extends ShowLoadView {
        void editBankSuccess(String userName, String bankAddress, String bankAccount, String bankName);
    }

    interface Presenter {
        void editBank(String userName, String bankAddress, String bankAccount, String bankName);
    }

}
