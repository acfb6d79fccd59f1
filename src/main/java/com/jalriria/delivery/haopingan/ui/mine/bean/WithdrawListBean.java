/*
 * fastjson model for one withdrawal record as WithdrawListAdapter shows it. checkStatus selects
 * the status text.
 */
package com.jalriria.delivery.haopingan.ui.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WithdrawListBean {
   @JSONField(name = "addTime")
    public String addTime;
    @JSONField(name = "checkStatus")
    public int checkStatus;
    @JSONField(name = "withdrawNum")
    public double withdrawNum;
    @JSONField(name = "afterBalance")
    public double afterBalance;
}
