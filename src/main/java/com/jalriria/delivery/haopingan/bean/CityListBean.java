/*
 * Middle level of the area tree: a city's id and name, plus its areas, which fastjson reads from
 * the JSON key ret.
 */
package com.jalriria.delivery.haopingan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CityListBean {

    @JSONField(name = "cityId")
    public String cityId;
    @JSONField(name = "cityName")
    public String cityName;
    @JSONField(name = "ret")
    public List<AreaListBean> ret;

   
}
