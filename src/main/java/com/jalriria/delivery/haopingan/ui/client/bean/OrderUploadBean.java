/*
 * fastjson-mapped order line with goodId, a quantity and the emptyReplace and payDeposit flags
 * that SubmitOrderAdapter draws as toggles.
 */
package com.jalriria.delivery.haopingan.ui.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderUploadBean {
    @JSONField(name = "emptyReplace")
    public int emptyReplace;
    @JSONField(name = "gasGoodNum")
    public int gasGoodNum;
    @JSONField(name = "goodId")
    public String goodId;
    @JSONField(name = "payDeposit")
    public int payDeposit;
}
