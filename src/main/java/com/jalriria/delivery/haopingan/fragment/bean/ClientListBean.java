/*
 * Holds one client entry parsed by fastjson; every value, counts included, is a string that
 * ClientAdapter shows verbatim.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ClientListBean {

    @JSONField(name = "resId")
    public String resId;

    @JSONField(name = "resName")
    public String resName;

    @JSONField(name = "potNum")
    public String potNum;

    @JSONField(name = "integralNum")
    public String integralNum;

}
