/*
 * One order parsed by fastjson, with its goods list, bound by OrderAdapter: orderStatus picks the
 * status text and buttons, integralType 1 switches the total to points, and createType 1 adds a
 * creator label.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderListBean {

    @JSONField(name = "createType")
    public int createType;

    @JSONField(name = "addTime")
    public String addTime;

    @JSONField(name = "integralType")
    public int integralType;

    @JSONField(name = "payType")
    public int payType;

    @JSONField(name = "discountMoney")
    public double discountMoney;

    @JSONField(name = "gasCount")
    public int gasCount;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "orderStatus")
    public int orderStatus;

    /**
     * Handed straight to the nested goods adapter of the order card.
     */
    @JSONField(name = "orderGood")
    public List<OrderGoodListBean> orderGood;

    @JSONField(name = "resId")
    public String resId;

    @JSONField(name = "totalPrice")
    public String totalPrice;

    @JSONField(name = "resName")
    public String resName;

}
