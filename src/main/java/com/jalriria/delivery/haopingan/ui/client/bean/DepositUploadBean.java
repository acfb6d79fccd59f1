/*
 * fastjson-mapped deposit line with a quantity plus two separate id fields, goodId and goodsId,
 * each written under its own key.
 */
package com.jalriria.delivery.haopingan.ui.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class DepositUploadBean {
    @JSONField(name = "gasGoodNum")
    public int gasGoodNum;
    @JSONField(name = "goodId")
    public String goodId;
    @JSONField(name = "goodsId")
    public String goodsId;
}
