/*
 * One article entry parsed by fastjson; HomeAdapter shows its title and publish time.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeNewListBean {

    @JSONField(name = "articleTitle")
    public String articleTitle;
    @JSONField(name = "publishTime")
    public String publishTime;
    @JSONField(name = "id")
    public String id;

}
