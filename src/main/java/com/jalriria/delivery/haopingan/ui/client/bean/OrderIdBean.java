/*
 * Single-field reply body holding the id of a newly created order or deposit order.
 */
package com.jalriria.delivery.haopingan.ui.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderIdBean {
    @JSONField(name = "orderId")
    public String orderId;
}
