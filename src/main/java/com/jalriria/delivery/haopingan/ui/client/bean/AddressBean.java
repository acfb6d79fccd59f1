/*
 * Serializable holder for a shop's name, address, consignee and phone, read by fastjson from the
 * restaurant object of the goods-list reply and handed to GoodsListContract.View.getShopAddress.
 */
package com.jalriria.delivery.haopingan.ui.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private static final long serialVersionUID = -5668177650056581262L;
    @JSONField(name = "consigneePhone")
    public String consigneePhone;
    @JSONField(name = "resAddress")
    public String resAddress;
    @JSONField(name = "resConsignee")
    public String resConsignee;
    @JSONField(name = "resName")
    public String resName;
}
