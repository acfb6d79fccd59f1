/*
 * One good within an order, parsed by fastjson; integralType 1 marks a points-priced good, which
 * OrderChildAdapter labels and flags with an icon.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderGoodListBean {

    @JSONField(name = "gasGoodName")
    public String gasGoodName;

    @JSONField(name = "goodPrice")
    public String goodPrice;

    @JSONField(name = "goodPic")
    public String goodPic;

    @JSONField(name = "integralType")
    public int integralType;

    @JSONField(name = "gasGoodNum")
    public int gasGoodNum;

}
