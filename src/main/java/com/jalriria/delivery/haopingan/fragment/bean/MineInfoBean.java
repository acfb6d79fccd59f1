/*
 * User profile record parsed by fastjson, mixing text fields with int ids and double money
 * amounts. It implements Serializable, so a whole instance can be written out and read back.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MineInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 4208699115336556556L;

    @JSONField(name = "userName")
    public String userName;

    /**
     * Money values are doubles; a key absent from the JSON leaves them at 0.0.
     */
    @JSONField(name = "balanceSubsidy")
    public double balanceSubsidy;

    @JSONField(name = "jobNo")
    public String jobNo;

    @JSONField(name = "withdrawMoney")
    public double withdrawMoney;

    @JSONField(name = "companyName")
    public String companyName;

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "userPhone")
    public String userPhone;

    @JSONField(name = "userPhoto")
    public String userPhoto;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "areaId")
    public int areaId;

    @JSONField(name = "jobPic")
    public String jobPic;

    @JSONField(name = "areaName")
    public String areaName;

    @JSONField(name = "serviceDesc")
    public String serviceDesc;

}
