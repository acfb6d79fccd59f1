/*
 * One notice entry parsed by fastjson, holding only its id and title.
 */
package com.jalriria.delivery.haopingan.fragment.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeNoticesListBean {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "noticeTitle")
    public String noticeTitle;
}
