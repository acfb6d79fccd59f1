/*
 * Hosts a web page whose address comes from the launching intent's "url" extra, with an optional
 * Bundle under "bean". The static start helpers build that intent. initData then creates a
 * WebViewHelper over the base activity's web view, and the helper reads the same extras to decide
 * which JavaScript methods the page gets. Permission results go through EasyPermissions, whose
 * callbacks either dial through the helper or show an error. Activity results are passed on so the
 * helper can reload the page.
 */
package com.jalriria.delivery.haopingan.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalriria.delivery.haopingan.webview.base.BaseWebActivity;
import com.jalriria.delivery.haopingan.webview.base.BaseWebContract;
import com.jalriria.delivery.haopingan.webview.base.BaseWebPresenter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WebInfoActivity extends BaseWebActivity<BaseWebPresenter> implements BaseWebContract.View, EasyPermissions.PermissionCallbacks {

    private WebViewHelper mHelper;

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        // The permission and activity-result callbacks below use mHelper, so it has to be created
        // here before they can fire.
        mHelper = new WebViewHelper(this, getWebView());
    }

    @Override
    protected BaseWebPresenter createPresenter() {
        return new BaseWebPresenter();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Dials the number the page last sent through callPhone; nothing happens if no number was
        // stored.
        mHelper.callMobile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Asks the user to allow the phone-call permission.
        showErrorInfo("请允许拨打电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public static void startActivity(Activity activity, String url) {
        // A requestCode of -1 makes startActivityForResult act as a plain start, so no result
        // comes back to the caller.
        startActivity(activity, url, null, -1);
    }

    public static void startActivity(Activity activity, String url, Bundle bundle) {
        startActivity(activity, url, bundle, -1);
    }

    public static void startActivity(Activity activity, String url, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, WebInfoActivity.class);
        intent.putExtra("url", url);
        if (bundle != null) {
            // Stored under "bean", where WebViewHelper reads it back with getBundleExtra.
            intent.putExtra("bean", bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFragment(Fragment fragment, String url, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), WebInfoActivity.class);
        intent.putExtra("url", url);
        if (bundle != null) {
            intent.putExtra("bean", bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHelper.onActivityResult(requestCode, resultCode, data);
    }
}
