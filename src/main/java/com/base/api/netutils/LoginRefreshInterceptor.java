/*
 * Retries a request once with a refreshed token when a 200 response's JSON body carries code 507.
 * intercept reads the body without consuming it. On that code, getNewToken posts the stored phone,
 * tempToken and curtime to the refreshtoken endpoint, saves the returned user info and yields
 * whatever token SPUtils then holds. A failed refresh clears the session and opens the login
 * screen before the retry goes out.
 */
package com.base.api.netutils;

import android.content.Intent;
import android.util.Log;

import com.base.BaseApp;
import com.base.api.http.HttpUrl;
import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.base.util.AppManager;
import com.base.util.FastJsonUtils;
import com.base.util.HandlerUtil;
import com.base.util.HttpParamUtil;
import com.base.util.LogUtil;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoginRefreshInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        LogUtil.d("response.code=" + proceed.code());
        // Only HTTP 200 responses are inspected; any other status passes straight through to the
        // caller.
        if (proceed.code() != 200) {
            return proceed;
        }

        ResponseBody responseBody = proceed.body();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes buffers the whole body. Reading from a clone of that
        // buffer leaves the original intact, so the caller can still read the response body
        // afterwards.
        source.request(Long.MAX_VALUE);

        Buffer buffer = source.buffer();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // The charset named in Content-Type is used when present, otherwise UTF-8.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        //克隆
        String json = buffer.clone().readString(charset);
        BaseResponse baseResponse = FastJsonUtils.json2Bean(json, BaseResponse.class);
        //判断token过期的操作
        if (baseResponse.code.equals("507")) {
            //先获得新的token
            String newToken = getNewToken();
            //再创建新的请求
            Request request = chain.request()
                    .newBuilder()
                    .header("token", newToken)
                    .build();
            //继续进行请求
            proceed.close();
            // The old response is closed before proceeding again, which releases it. The retried
            // response is returned even if it again reports 507, so this interceptor retries a
            // request at most once.
            return chain.proceed(request);// 覆盖掉旧的 response
        }
        return proceed;

    }

    /**
     * Calls the refresh endpoint on a new OkHttpClient, which carries no interceptors by default,
     * so the refresh request cannot itself trigger another refresh.
     */
    private String getNewToken() {
        UserInfoBean userInfoBean = SPUtils.getUserInfo();
        // The form starts from the default parameter map, which holds registerType 0, plus the
        // three stored credential fields. Each value is sent as its String.valueOf text.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        map.put("userPhone", userInfoBean.userPhone);
        map.put("tempToken", userInfoBean.tempToken);
        map.put("curTime", userInfoBean.curtime);
        String url = HttpUrl.BASE_URL + "refreshtoken";
        Log.e("OkHttpManager", "重新请求---" + url);
        OkHttpClient client = new OkHttpClient();
        final FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            builder.add(stringObjectEntry.getKey(), String.valueOf(stringObjectEntry.getValue()));
        }
        FormBody formBody = builder.build();
        final Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);

        try {
            Response response = call.execute();
            BaseResponse baseResponse = FastJsonUtils.json2Bean(response.body().string(), BaseResponse.class);
            Log.e("OkHttpManager", "重新请求---" + baseResponse.code);
            if (baseResponse.code.equals("200")) {
                if (baseResponse.ret != null) {
                    UserInfoBean newUserInfo = FastJsonUtils.json2Bean(baseResponse.ret.toString(), UserInfoBean.class);
                    SPUtils.put(SPUtils.USER_INFO, newUserInfo);
                }
            } else {
                // The toast is posted through HandlerUtil rather than shown from the calling
                // thread. All activities are then finished and the stored preferences cleared
                // before the login screen starts.
                HandlerUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("登录已过期，请重新登录...");
                    }
                });
                AppManager.getAppManager().finishAllActivity();
                SPUtils.clearAll();
                startLoginActivity();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the stored token whatever happened: the new one after a saved refresh, otherwise
        // whatever SPUtils holds, including after clearAll.
        return SPUtils.getToken();
    }

    public void startLoginActivity() {
        try {
            // The login activity is loaded by class name and started from BaseApp.sContext rather
            // than an activity, hence FLAG_ACTIVITY_NEW_TASK; a missing class only prints a stack
            // trace.
            Class<?> aClass = Class.forName("com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity");
            Intent intent = new Intent(BaseApp.sContext,aClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApp.sContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

}
