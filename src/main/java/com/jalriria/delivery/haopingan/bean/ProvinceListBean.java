/*
 * Top level of the area tree returned by getAreaList: a province with its cities under the JSON
 * key ret. As IPickerViewData, it supplies provinceName as the text shown in a picker wheel.
 */
package com.jalriria.delivery.haopingan.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ProvinceListBean implements IPickerViewData {

    @JSONField(name = "provinceId")
    public String provinceId;
    @JSONField(name = "provinceName")
    public String provinceName;
    @JSONField(name = "ret")
    public List<CityListBean> ret;

    @Override
    public String getPickerViewText() {
        return provinceName;
    }
}
