/*
 * Holds one order's detail as fastjson maps it from the JSON reply, each field bound by its
 * @JSONField name; OrderDetailPresenter hands it to the view's initOrderDetail. Amounts, times,
 * phones and ids arrive as strings, status-like markers as ints, and discountMoney alone as a
 * double.
 */
package com.jalriria.delivery.haopingan.ui.order.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalriria.delivery.haopingan.fragment.bean.OrderGoodListBean;

import java.util.List;

public class OrderDetailBean {

    @JSONField(name = "orderId")
    public String orderId;
    /**
     * An int field, so an absent key leaves 0 rather than null.
     */
    @JSONField(name = "orderStatus")
    public int orderStatus;
    @JSONField(name = "resAddress")
    public String resAddress;
    @JSONField(name = "consigneePhone")
    public String consigneePhone;
    @JSONField(name = "depositNum")
    public String depositNum;
    @JSONField(name = "orderMsg")
    public String orderMsg;
    @JSONField(name = "realPayNum")
    public String realPayNum;
    @JSONField(name = "totalPrice")
    public String totalPrice;
    /**
     * The only numeric amount: an absent key leaves 0.0, while the string amounts such as
     * totalPrice stay null.
     */
    @JSONField(name = "discountMoney")
    public double discountMoney;
    @JSONField(name = "projectedRevenue")
    public String projectedRevenue;
    @JSONField(name = "settlementSign")
    public int settlementSign;
    /**
     * Line items reuse OrderGoodListBean from the fragment package, so changes to that class
     * change how this list parses.
     */
    @JSONField(name = "orderGood")
    public List<OrderGoodListBean> orderGood;

    @JSONField(name = "resId")
    public String resId;

    @JSONField(name = "resName")
    public String resName;

    @JSONField(name = "resConsignee")
    public String resConsignee;

    @JSONField(name = "distributorPhone")
    public String distributorPhone;

    @JSONField(name = "distributorName")
    public String distributorName;

    @JSONField(name = "addTime")
    public String addTime;

    @JSONField(name = "payTime")
    public String payTime;

    @JSONField(name = "acceptanceTime")
    public String acceptanceTime;

    @JSONField(name = "integralType")
    public int integralType;
}
