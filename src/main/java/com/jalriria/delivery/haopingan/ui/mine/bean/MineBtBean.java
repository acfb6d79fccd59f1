/*
 * fastjson model for the balance-detail response, holding a list of entries and a totalMoney
 * value. Each LstBalanceBean is what MineBTAdapter renders as one row.
 */
package com.jalriria.delivery.haopingan.ui.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MineBtBean {

    @JSONField(name = "lstBalance")
    public List<LstBalanceBean> lstBalance;
    @JSONField(name = "totalMoney")
    public double totalMoney;

    public static class LstBalanceBean {
        @JSONField(name = "restName")
        public String restName;
        @JSONField(name = "balanceNum")
        public double balanceNum;
        @JSONField(name = "checkStatus")
        public int checkStatus;
        @JSONField(name = "addTime")
        public String addTime;
        /**
         * MineBTAdapter treats balanceType 0 as a deduction and any other value as an addition.
         */
        @JSONField(name = "balanceType")
        public int balanceType;
        /**
         * The id field is filled from the JSON key pageSize, not from a key named id.
         */
        @JSONField(name = "pageSize")
        public String id;
        @JSONField(name = "balbalanceNumAfter")
        public double balbalanceNumAfter;
    }
}
