/*
 * Holds the server addresses; BASE_URL can be overridden through the app.base.url system property,
 * and both agreement pages are appended to it.
 */
package com.base.api.http;

public class HttpUrl {
     public static final String BASE_URL = System.getProperty("app.base.url", "https://www.gas-station.example/gas/api/");

    // 前端h5地址
      public static final String BASE_WEB_URL ="https://www.gas-station.example/gas/static/distribution/index.html#/";

    public static final String PRIVACY_PROTOCOL = BASE_URL+"cms_privacy_protocol.html";//隐私协议

    // 注册用户协议
    public static final String REGISTER_AGREE = BASE_URL+"cms_register_agree.html";
}
