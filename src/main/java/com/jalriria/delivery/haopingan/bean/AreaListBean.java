/*
 * Leaf of the area tree: one area's id and name, read by fastjson from the keys areaId and
 * areaName.
 */
package com.jalriria.delivery.haopingan.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AreaListBean {

    @JSONField(name = "areaId")
    public String areaId;
    @JSONField(name = "areaName")
    public String areaName;


}
