/*
 * Stores values in the private "base_sp" preferences through BaseApp.sContext, so
 * Application.onCreate must have run first. User info is kept as JSON under USER_INFO and read
 * back as a UserInfoBean; token, phone and login state all come from it.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.base.BaseApp;
import com.base.bean.UserInfoBean;

public class SPUtils {
    public static final String USER_INFO = "user_info";
    private static final String DEVICE_TOKEN = "device_token";

    private static SharedPreferences getSp() {
        return BaseApp.sContext.getSharedPreferences("base_sp", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        // Values are saved as JSON text, so even a String is stored quoted; read them back with a
        // JSON parse, as getUserInfo does.
        getSp().edit().putString(key, JSON.toJSONString(value)).apply();
    }

    public static UserInfoBean getUserInfo() {
        return FastJsonUtils.json2Bean(getSp().getString(USER_INFO, null), UserInfoBean.class);
    }

    public static String getToken() {
        UserInfoBean info = getUserInfo();
        return info == null ? "" : info.token;
    }

    public static String getMobile() {
        UserInfoBean info = getUserInfo();
        return info == null ? null : info.userPhone;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getDeviceToken() {
        return getSp().getString(DEVICE_TOKEN, null);
    }

    public static void setDeviceToken(String deviceToken) {
        // The device token is stored as plain text, not JSON, and clearAll removes it along with
        // the user info.
        getSp().edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    public static void clearAll() {
        getSp().edit().clear().apply();
    }
}
