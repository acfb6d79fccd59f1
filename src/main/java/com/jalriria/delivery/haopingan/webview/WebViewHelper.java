/*
 * Connects a DWebView page to native code. The constructor matches the launching intent's "url"
 * extra against the WebViewUrl constants to choose which JavaScript bridge object to register, and
 * keeps the "bean" Bundle for the bridges to read. Every bridge extends BaseApi, which returns the
 * stored token, shows toasts, refreshes the token and places phone calls. The number from
 * callPhone is kept in mMobile so callMobile can dial it later from the host's permission
 * callback. Token refresh posts a form to the server, then either saves the new user info and
 * reloads the page, or clears the session and opens login.
 */
package com.jalriria.delivery.haopingan.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.base.BaseApp;
import com.base.api.http.HttpUrl;
import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.base.util.AppManager;
import com.base.util.FastJsonUtils;
import com.base.util.HandlerUtil;
import com.base.util.HttpParamUtil;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.client.activity.ClientOrderListActivity;
import com.jalriria.delivery.haopingan.ui.client.activity.GoodsListActivity;
import com.jalriria.delivery.haopingan.ui.client.activity.ReceiveDepositActivity;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Request code for the CALL_PHONE request; the host activity's permission callbacks act on any
     * request code.
     */
    private static final int RC_CALL_PHONE_PERM = 123;
    /**
     * Used when opening ClientOrderListActivity; onActivityResult reloads the page only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;

    private DWebView mWebView;
    /**
     * Number last sent by the page through callPhone; callMobile reads it, possibly later from the
     * permission-granted callback.
     */
    private String mMobile;
    private Activity mActivity;
    /**
     * Bundle from the "bean" extra; null when the activity was started without one.
     */
    private Bundle mBundle;

    public WebViewHelper(Activity activity, DWebView webView) {
        mActivity = activity;
        mWebView = webView;
        Intent intent = mActivity.getIntent();
        mBundle = intent.getBundleExtra("bean");
        // A url that matches none of the cases registers no bridge object, so that page has no
        // native methods to call.
        switch (intent.getStringExtra("url")) {
            case WebViewUrl.CLIENT_DETAILS:
                // A null namespace puts the object's methods in dsbridge's default namespace.
                webView.addJavascriptObject(new ClientInfo(), null);
                break;
            case WebViewUrl.DEPOSIT_LIST:
                webView.addJavascriptObject(new DepositList(), null);
                break;
            // Income management and the news list share only the BaseApi methods.
            case WebViewUrl.INCOME_MANAGEMENT:
            case WebViewUrl.NEWS_LIST:
                webView.addJavascriptObject(new BaseApi(), null);
                break;
            case WebViewUrl.NEWS_DETAILS:
                webView.addJavascriptObject(new NewsDetails(), null);
                break;
        }
    }

    public void callMobile() {
        // Prevents dialing before any number was stored, or with an empty one.
        if (TextUtils.isEmpty(mMobile)) return;
        UIUtil.dialPhone(mActivity, mMobile);
    }

    /**
     * 刷新token
     */

    private void getNewToken() {
        // With no stored user info there is nothing to refresh with, so the user is sent straight
        // to login.
        UserInfoBean info = SPUtils.getUserInfo();
        if (info == null) {
            startLoginActivity();
            return;
        }
        Map<String, Object> paramDeftMap = HttpParamUtil.getParamDeftMap();
        paramDeftMap.put("userPhone", SPUtils.getMobile());
        paramDeftMap.put("tempToken", info.tempToken);
        paramDeftMap.put("curTime", info.curtime);
        Log.e("OkHttpManager", "重新请求---" + HttpUrl.BASE_URL + "refreshtoken");
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> bodyEntity : paramDeftMap.entrySet()) {
            // Each value is sent as its String.valueOf text; a null value becomes the four
            // characters "null".
            builder.add(bodyEntity.getKey(), String.valueOf(bodyEntity.getValue()));
        }
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(HttpUrl.BASE_URL + "refreshtoken")
                .post(body)
                .build();
        Call call = client.newCall(request);
        try {
            // execute() blocks the calling thread until the response arrives. Here that is the
            // WebView's JavaScript bridge thread, reached through getRefreshToken.
            Response response = call.execute();
            String responseData = response.body().string();
            BaseResponse baseResponse = FastJsonUtils.json2Bean(responseData, BaseResponse.class);
            Log.e("OkHttpManager", "重新请求---" + baseResponse.ret);
            // Only the string code "200" counts as success; any other code is treated as an
            // expired login.
            if (baseResponse.code.equals("200")) {
                // A success with no ret leaves both the saved user info and the page unchanged.
                if (baseResponse.ret != null) {
                    UserInfoBean newUserInfo = FastJsonUtils.json2Bean(baseResponse.ret.toString(), UserInfoBean.class);
                    SPUtils.put(SPUtils.USER_INFO, newUserInfo);
                    // The WebView is not touched on this bridge thread; the reload is posted
                    // through HandlerUtil instead.
                    HandlerUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.reload();
                        }
                    });
                }
            } else {
                HandlerUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Tells the user the login has expired and they must log in again.
                        ToastUtil.showToast("登录已过期，请重新登录...");
                    }
                });
                // Activities are closed and stored data cleared before login starts, so the login
                // screen opens with no saved session.
                AppManager.getAppManager().finishAllActivity();
                SPUtils.clearAll();
                startLoginActivity();
            }
        } catch (IOException e) {
            // A network failure is only logged: the session is kept and the page is not reloaded.
            e.printStackTrace();
        }
    }

    public void startLoginActivity() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launches through BaseApp.sContext rather than mActivity, with NEW_TASK set, as Android
        // requires when an activity is started from a non-Activity context.
        BaseApp.sContext.startActivity(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK return from the ClientOrderListActivity launch reloads the page; a
        // cancelled return leaves the page as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mWebView.reload();
        }
    }

    /**
     * Methods every bridge inherits. Each one calls handler.complete so the page's asynchronous
     * JavaScript call resolves.
     */
    public class BaseApi {

        @JavascriptInterface
        public void getToken(Object p, CompletionHandler<String> handler) {
            handler.complete(SPUtils.getToken());
        }

        @JavascriptInterface
        public void showErrorMsg(Object p, CompletionHandler<String> handler) {
            ToastUtil.showToast(p.toString());
            handler.complete();
        }

        @JavascriptInterface
        public void getRefreshToken(Object p, CompletionHandler<String> handler) {
            getNewToken();/**执行网络请求，刷新token**/
            // Runs only after the blocking refresh has finished, so the page is answered after the
            // network round trip; any reload is posted separately.
            handler.complete();
        }

        @JavascriptInterface
        public void callPhone(Object p, CompletionHandler<String> handler) {
            // Stored before the permission check so the permission-granted callback can still dial
            // it after the dialog.
            mMobile = p.toString();
            if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CALL_PHONE))
                callMobile();
            else  EasyPermissions.requestPermissions(mActivity,mActivity.getString(R.string.call_phone_info),
                     RC_CALL_PHONE_PERM, Manifest.permission.CALL_PHONE);
            // Answers the page at once, without waiting for the permission dialog or the dial.
            handler.complete();
        }
    }

    /**
     * Bridge for the client details page. getResId and fromClientDetails read the client id from
     * the "bean" Bundle, so that page expects one.
     */
    public class ClientInfo extends BaseApi {
        @JavascriptInterface
        public void getResId(Object p, CompletionHandler<String> handler) {
            handler.complete(mBundle.getString("id"));
        }

        @JavascriptInterface
        public void fromClientDetails(Object p, CompletionHandler<String> handler) {
            // The page's argument picks the action. "0" opens ReceiveDepositActivity and "1" opens
            // GoodsListActivity, both with the client id. "2" finishes with RESULT_OK. Any other
            // value does nothing, but the call still completes.
            switch (p.toString()) {
                case "0":
                    Intent intentGr = new Intent(mActivity, ReceiveDepositActivity.class);
                    intentGr.putExtra("id", mBundle.getString("id"));
                    mActivity.startActivity(intentGr);
                    break;
                case "1":
                    Intent intent = new Intent(mActivity, GoodsListActivity.class);
                    intent.putExtra("id", mBundle.getString("id"));
                    mActivity.startActivity(intent);
                    break;
                case "2":
                    // Lets an opener that used a non-negative request code see this as a success.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                    break;
            }
            handler.complete();
        }

        @JavascriptInterface
        public void clientToOrder(Object p, CompletionHandler<String> handler) {
            Intent intent = new Intent(mActivity, ClientOrderListActivity.class);
            // This id comes from the page's argument, not from the Bundle.
            intent.putExtra("id", p.toString());
            // Starting with REQUEST_CODE means a RESULT_OK return reloads this page in
            // onActivityResult.
            mActivity.startActivityForResult(intent, REQUEST_CODE);
            handler.complete();
        }
    }

    public class NewsDetails extends BaseApi {
        @JavascriptInterface
        public void getNewsId(Object p, CompletionHandler<String> handler) {
            // Returns the item id from the Bundle the opener passed.
            handler.complete(mBundle.getString("id"));
        }
    }

    public class DepositList extends BaseApi {
        @JavascriptInterface
        public void getPosition(Object p, CompletionHandler<String> handler) {
            // Unlike the other bridges, this one copes with a missing Bundle by completing with no
            // value.
            if (mBundle != null) {
                handler.complete(mBundle.getString("type"));
            } else handler.complete();
        }

    }
}
