package com.jalriria.delivery.haopingan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.base.bean.UserInfoBean;
import com.base.util.FastJsonUtils;
import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.standin.ApiServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs the app under Robolectric against the stand-in API server (one per JVM, reseeded before each test). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PHONE = "13800138000", PASSWORD = "123456";
    protected static final ApiServer server = ApiServer.start();

    static {
        System.setProperty("app.base.url", server.baseUrl());
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // screens of earlier tests are never destroyed: a new default EventBus keeps them from receiving events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Idles the main looper until the condition holds (answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores the seeded worker's login, as the login screen does. */
    protected static void login() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "loginbypassword")
                .post(new FormBody.Builder().add("userPhone", PHONE).add("passWord", PASSWORD).build()).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        SPUtils.put(SPUtils.USER_INFO, FastJsonUtils.json2Bean(
                com.alibaba.fastjson.JSON.parseObject(json).getString("ret"), UserInfoBean.class));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the server with the stored login's token (another device of the same worker); the answer's envelope. */
    protected static com.alibaba.fastjson.JSONObject api(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", SPUtils.getToken()).post(form.build()).build();
        return com.alibaba.fastjson.JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }
}
