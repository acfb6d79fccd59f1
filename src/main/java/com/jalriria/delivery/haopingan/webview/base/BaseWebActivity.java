package com.jalriria.delivery.haopingan.webview.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.activity.BaseLoadActivity;
import com.base.presenter.BasePresenter;
import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;

import wendu.dsbridge.DWebView;

/**
 * A title bar over a DWebView showing getUrl(). The page's title becomes the bar's title; back goes
 * back in the page history first.
 */
public abstract class BaseWebActivity<P extends BasePresenter> extends BaseLoadActivity<P> {

    private DWebView mWebView;

    public abstract String getUrl();

    /**
     * Runs before the page loads, so the JS objects registered here are there for its first calls.
     */
    protected abstract void initData();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void init() {
        final TitleView titleView = findViewById(R.id.titleView);
        mWebView = findViewById(R.id.webView);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setMiddleText(title);
            }
        });
        initData();
        mWebView.loadUrl(getUrl());
    }

    public DWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
