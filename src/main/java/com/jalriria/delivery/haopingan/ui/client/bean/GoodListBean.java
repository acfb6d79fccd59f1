/*
 * Serializable goods record used by both the goods-list and the submit-order adapters. All fields
 * are mapped by fastjson annotations except emptyReplace.
 */
package com.jalriria.delivery.haopingan.ui.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GoodListBean implements Serializable {
    private static final long serialVersionUID = -8768629358118053743L;
    /**
     * A positive value turns on the discount tag in GoodsListAdapter, shown as ten times the
     * value. Zero or less hides the tag.
     */
    @JSONField(name = "activityLabel")
    public double activityLabel;
    @JSONField(name = "giftPoint")
    public String giftPoint;
    @JSONField(name = "goodCount")
    public int goodCount;
    @JSONField(name = "goodDeposit")
    public double goodDeposit;
    @JSONField(name = "goodId")
    public String goodId;
    @JSONField(name = "goodName")
    public String goodName;
    @JSONField(name = "goodPhoto")
    public String goodPhoto;
    @JSONField(name = "goodPrice")
    public double goodPrice;
    @JSONField(name = "payDeposit")
    public int payDeposit;
    /**
     * SubmitOrderAdapter treats 1 as on for the replace toggle and any other value as off.
     */
    public int emptyReplace;
}
