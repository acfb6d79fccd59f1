/*
 * Holds one company as parsed by fastjson, mapping the JSON keys companyName and companyId onto
 * public fields.
 */
package com.jalriria.delivery.haopingan.ui.login.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CompanyListBean {
    @JSONField(name = "companyName")
    public String companyName; //*公司名称
    @JSONField(name = "companyId")
    public String companyId;
}
