/*
 * Holds the reply that fastjson parses for an order's empty-pot check: potCount, which
 * OrderDetailPresenter tests against zero, and the item rows that AffirmDeliveryAdapter shows.
 */
package com.jalriria.delivery.haopingan.ui.order.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AffirmDeliveryBean {

    @JSONField(name = "potCount")
    public int potCount;

    @JSONField(name = "lstMap")
    public List<ListMap> lstMap;

    public class ListMap {

        @JSONField(name = "gasGoodNum")
        public int gasGoodNum;

        @JSONField(name = "gasGoodName")
        public String gasGoodName;

        @JSONField(name = "depositType")
        public int depositType;

        @JSONField(name = "goodPrice")
        public String goodPrice;

    }

}
