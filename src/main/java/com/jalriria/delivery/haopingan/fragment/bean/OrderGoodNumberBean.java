/*
 * Order counts per status, parsed by fastjson as ints, so any key absent from the JSON leaves its
 * count at 0.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderGoodNumberBean {
    @JSONField(name = "deliveryCount")
    public int deliveryCount;

    @JSONField(name = "receiveCount")
    public int receiveCount;

    @JSONField(name = "payedOrderCount")
    public int payedOrderCount;

    @JSONField(name = "finishedCount")
    public int finishedCount;

    @JSONField(name = "obligationCount")
    public int obligationCount;
}
