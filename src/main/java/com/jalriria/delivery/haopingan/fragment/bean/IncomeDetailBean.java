/*
 * Income breakdown parsed by fastjson, with the order amount and both deposit figures kept as
 * strings.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class IncomeDetailBean {

    @JSONField(name = "orderAmount")
    public String orderAmount;
    @JSONField(name = "newDeposit")
    public String newDeposit;
    @JSONField(name = "exitDeposit")
    public String exitDeposit;

}
