/*
 * fastjson model for bank account details plus the balance after a change, received by
 * WithdrawContract.View.initBalance.
 */
package com.jalriria.delivery.haopingan.ui.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BankInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization working across field changes, as long as
     * the field types stay compatible.
     */
    private static final long serialVersionUID = 7136809799719709126L;

    @JSONField(name = "balanceNumAfter")
    public double balanceNumAfter;
    @JSONField(name = "bankAccount")
    public String bankAccount;
    @JSONField(name = "bankAddress")
    public String bankAddress;
    @JSONField(name = "bankName")
    public String bankName;
    @JSONField(name = "userName")
    public String userName;
}
