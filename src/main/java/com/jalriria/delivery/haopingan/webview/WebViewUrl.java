/*
 * Page addresses under HttpUrl.BASE_WEB_URL. WebViewHelper compares the launch url exactly against
 * these to choose the JavaScript bridge.
 */
package com.jalriria.delivery.haopingan.webview;

import com.base.api.http.HttpUrl;

public interface WebViewUrl {

    String NEWS_LIST = HttpUrl.BASE_WEB_URL + "news/newslist";
    String NEWS_DETAILS = HttpUrl.BASE_WEB_URL + "news/newsdetails";
    String CLIENT_DETAILS = HttpUrl.BASE_WEB_URL + "client/clientdetails";
    String DEPOSIT_LIST = HttpUrl.BASE_WEB_URL + "deposit/depositlist";
    String INCOME_MANAGEMENT = HttpUrl.BASE_WEB_URL + "income/incomeManagement";
}
