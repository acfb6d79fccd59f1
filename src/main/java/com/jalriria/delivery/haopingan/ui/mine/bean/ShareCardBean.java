/*
 * fastjson model for a share card. It carries text, a path, an originalId and an image string, and
 * each field maps to the JSON key of its own name.
 */
package com.jalriria.delivery.haopingan.ui.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareCardBean {
   @JSONField(name = "title")
    public String title;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "path")
    public String path;
    @JSONField(name = "originalId")
    public String originalId;
    /**
     * As a primitive boolean it stays false when the key is absent.
     */
    @JSONField(name = "shareTicket")
    public boolean shareTicket;
    @JSONField(name = "hdImg")
    public String hdImg;
}
