package com.jalriria.delivery.haopingan.webview;

public interface WebViewUrl {

    String NEWS_LIST = "http://www.gas-delivery.example/gas/static/distribution/index.html#/news/newslist";
    String NEWS_DETAILS = "http://www.gas-delivery.example/gas/static/distribution/index.html#/news/newsdetails";
    String CLIENT_DETAILS = "http://www.gas-delivery.example/gas/static/distribution/index.html#/client/clientdetails";
    String DEPOSIT_LIST = "http://www.gas-delivery.example/gas/static/distribution/index.html#/deposit/depositlist";
    String INCOME_MANAGEMENT = "http://www.gas-delivery.example/gas/static/distribution/index.html#/income/incomeManagement";
}
