/*
 * Carries the home-page summary figures parsed by fastjson, each JSONField name matching its
 * field. All figures are strings, so any arithmetic or formatting must parse them first.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeDetailBean {

    @JSONField(name = "totalOrderAmount")
    public String totalOrderAmount;
    @JSONField(name = "orderNum")
    public String orderNum;
    @JSONField(name = "pendingDeposit")
    public String pendingDeposit;
    @JSONField(name = "projectedRevenue")
    public String projectedRevenue;
    @JSONField(name = "depositNum")
    public String depositNum;
    @JSONField(name = "newCustomerOrder")
    public String newCustomerOrder;
    @JSONField(name = "distributionOrder")
    public String distributionOrder;

}
