package com.jalriria.delivery.haopingan.ui.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Deposit goods record read by fastjson. ReceiveDepositPresenter overwrites goodsCount with 0 on
 * every loaded item, so the server's value never reaches the screen.
 */
public class ReceiveDepositListBean {
    @JSONField(name = "goodId")
    public String goodId;
    @JSONField(name = "goodsName")
    public String goodsName;
    @JSONField(name = "goodsDeposit")
    public double goodsDeposit;
    @JSONField(name = "goodNum")
    public int goodNum;
    @JSONField(name = "goodsCount")
    public int goodsCount;
}
