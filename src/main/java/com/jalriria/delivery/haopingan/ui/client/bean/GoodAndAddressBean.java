/*
 * Goods-list reply body that carries one page of goods in orderGood and the shop address in
 * restaurant.
 */
package com.jalriria.delivery.haopingan.ui.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GoodAndAddressBean {
    @JSONField(name = "orderGood")
    public List<GoodListBean> orderGood;
    @JSONField(name = "restaurant")
    public AddressBean restaurant;
}
