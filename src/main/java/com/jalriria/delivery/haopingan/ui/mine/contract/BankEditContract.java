package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ShowLoadView;

/**
 * editBankSuccess takes the same four values as editBank, in the same order.
 */
public interface BankEditContract {

    interface View extends ShowLoadView {
        void editBankSuccess(String account, String bankCode, String userName, String bankAddress);
    }

    interface Presenter {
        void editBank(String account, String bankCode, String userName, String bankAddress);
    }

}
