/*
 * Holds the logged-in user's token and profile fields, mapped from JSON by the fastjson names.
 * LoginRefreshInterceptor reads userPhone, tempToken and curtime from the stored instance and
 * replaces it after a refresh.
 */
package com.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class's fields change.
     */
    private static final long serialVersionUID = -7602520962825042942L;
    /**
     * 登录成功后返回token值
     */
    @JSONField(name = "token")
    public String token;

    /**
     * 是否加入店铺配送 0未加入，1加入
     */
    @JSONField(name = "isShopDistribution")
    public int isShopDistribution;
    /**
     * 登录成功后返回用户手机号
     */
    @JSONField(name = "userPhone")
    public String userPhone;
    /**
     * 登录成功后返回密钥
     */
    @JSONField(name = "tempToken")
    public String tempToken;
    /**
     * 系统当前时间
     */
    @JSONField(name = "curtime")
    public String curtime;

    /**
     * 认证状态 0未提交认证或认证不通过，1提交审核 2审核通过 3黑名单
     */
    @JSONField(name = "auditFlag")
    public int auditFlag;

}
