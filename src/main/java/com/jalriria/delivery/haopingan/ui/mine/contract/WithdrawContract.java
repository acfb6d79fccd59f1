/*
 * MVP contract for withdrawing money. getBalance delivers account data to initBalance, and
 * postBalance sends an amount as a double. The view learns the outcome through postBalanceSuccess
 * or through a message passed to showBalanceDialog.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalriria.delivery.haopingan.ui.mine.bean.BankInfoBean;

public interface WithdrawContract {

    interface View extends ShowLoadView {
        void initBalance(BankInfoBean bankInfo);
        void showBalanceDialog(String msg);
        void postBalanceSuccess();

    }

    interface Presenter  {
        void getBalance();
        void postBalance(double money);
    }
}
