/*
 * Drives the login, password reset, settings and audit screens against the test server. Most
 * checks clear the toasts, tap a button and return the next toast through submit(). requestCode
 * does the same for the code button and returns the six-digit toast text as the code to type.
 * Screens are built by hand from intents awaited with started(), and results go back through
 * receiveResult. server.user(phone) reads the server's record to confirm stored passwords and
 * device tokens.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.ui.login.activity.AuditFlagIngActivity;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;
import com.jalriria.delivery.haopingan.ui.login.activity.RegisterActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.SettingActivity;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3, 5, 7 and 24: password and code login, forgotten password (login screen and Settings), audit screen. */
public class LoginTest extends AppTestCase {
    /**
     * Registered only inside pendingWorkerReachesOnlyTheAuditScreen; logging in with it leads to
     * the audit screen.
     */
    private static final String PENDING = "13900139000";

    @Test
    public void passwordLoginChecksFieldsAndSendsDeviceToken() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checks run in field order: empty phone, then empty password, then a wrong password,
        // which keeps the screen open.
        assertEquals("请输入手机号", submit(a, R.id.btn_login));
        type(a, R.id.et_mobile, PHONE);
        assertEquals("请输入密码", submit(a, R.id.btn_login));
        type(a, R.id.et_psd, "654321");
        assertEquals("手机号或密码错误", submit(a, R.id.btn_login));
        assertFalse(a.isFinishing());
        type(a, R.id.et_psd, PASSWORD);
        click(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing() && SPUtils.isLogin());
        // The device token must exist locally and match the one the server stored for this phone
        // at login.
        assertNotNull(SPUtils.getDeviceToken());
        assertEquals(SPUtils.getDeviceToken(), server.user(PHONE).getString("deviceToken"));
    }

    @Test
    public void codeLoginCountsDownAndChecksCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toggle shows the code fields, hides the password row and relabels itself.
        click(a, R.id.tv_mobile_or_code);
        assertEquals("密码登录", text(a, R.id.tv_mobile_or_code));
        assertEquals(View.GONE, a.findViewById(R.id.ll_psd).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_code).getVisibility());
        assertEquals("请输入手机号", submit(a, R.id.tv_code));
        type(a, R.id.et_mobile_code, PHONE);
        String code = requestCode(a);
        // The countdown starts at 60s, reads 50s after ten seconds of looper time, and returns to
        // the request label after fifty more.
        assertEquals("60s", text(a, R.id.tv_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50s", text(a, R.id.tv_code));
        assertEquals("请输入验证码", submit(a, R.id.btn_login));
        // Appending a digit makes a seven-digit code that cannot match.
        type(a, R.id.et_code, code + "1");
        assertEquals("验证码错误", submit(a, R.id.btn_login));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals("获取验证码", text(a, R.id.tv_code));
        // The right code still logs in after the countdown has ended.
        type(a, R.id.et_code, code);
        click(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(SPUtils.isLogin());
    }

    @Test
    public void forgotPasswordFromLoginSetsNewPasswordAndEntersMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_forget_psd);
        // The forget link's intent is used to build the reset screen, as the system would.
        Intent forgot = started();
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, forgot).setup().get();
        assertEquals("请输入手机号", submit(r, R.id.btn_next));
        type(r, R.id.et_mobile, PHONE);
        assertEquals("请输入验证码", submit(r, R.id.btn_next));
        type(r, R.id.et_code, requestCode(r));
        // Next with a valid code moves to the password step, whose button label is checked below.
        click(r, R.id.btn_next);
        assertEquals("完成并登录", text(r, R.id.btn_login));
        assertEquals("请输入密码", submit(r, R.id.btn_login));
        type(r, R.id.et_psd, "abc123");
        assertEquals("请再次输入密码", submit(r, R.id.btn_login));
        type(r, R.id.et_psd_again, "abc124");
        assertEquals("两次密码输入不一致", submit(r, R.id.btn_login));
        type(r, R.id.et_psd_again, "abc123");
        click(r, R.id.btn_login);
        // Polls until the screen finishes with RESULT_OK, which the login screen then turns into
        // starting MainActivity.
        waitFor(r::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        shadowOf(login).receiveResult(forgot, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // The server now holds the new password.
        assertEquals("abc123", server.user(PHONE).getString("passWord"));
    }

    @Test
    public void changePhoneFromSettingsResetsThroughStoredPhone() throws Exception {
        login();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.tv_change);
        Intent change = started();
        // No phone is typed: the field arrives filled with the stored login's phone and cannot
        // take focus.
        RegisterActivity r = reset(change, null, "abc123");
        assertEquals(PHONE, text(r, R.id.et_mobile));
        assertFalse(r.findViewById(R.id.et_mobile).isFocusable());
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        shadowOf(s).receiveResult(change, Activity.RESULT_OK, null);
        // The OK result closes Settings.
        assertTrue(s.isFinishing());
        assertEquals("abc123", server.user(PHONE).getString("passWord"));
    }

    @Test
    public void pendingWorkerReachesOnlyTheAuditScreen() throws Exception {
        // Registers PENDING straight with the server; the inner post fetches a verification code
        // whose "ret" is used as vCode.
        post("registerbyuserPhone", "userPhone", PENDING, "vCode", post("getverifycode", "userPhone", PENDING), "passWord", "111111",
                "confirmWord", "111111", "userName", "李师傅", "idCard", "110105199001011234", "areaId", "101", "companyId", "1011",
                "jobNo", "PS0002", "jobPic", "a", "frontPic", "b", "contraryPic", "c");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_mobile, PENDING);
        type(a, R.id.et_psd, "111111");
        click(a, R.id.btn_login);
        Intent audit = started();
        assertEquals(AuditFlagIngActivity.class.getName(), audit.getComponent().getClassName());
        // Login neither finishes nor stores a login for an unaudited worker.
        assertFalse(a.isFinishing() || SPUtils.isLogin());
        Activity shown = Robolectric.buildActivity(AuditFlagIngActivity.class, audit).setup().get();
        // Searches the audit screen's whole view tree for its message.
        assertTrue(shows(shown.getWindow().getDecorView(), "您的资料已提交，正在审核中，请耐心等待"));

        click(a, R.id.iv_forget_psd);
        // A reset for the pending worker ends with RESULT_CANCELED and reopens the audit screen,
        // yet the server still changes the password.
        RegisterActivity r = reset(started(), PENDING, "222222");
        assertEquals(AuditFlagIngActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(r).getResultCode());
        assertFalse(SPUtils.isLogin());
        assertEquals("222222", server.user(PENDING).getString("passWord"));
    }

    /**
     * Shared reset flow: optional phone, code, next, the same password twice, then a wait for the
     * screen to finish; returns the screen for result checks.
     */
    private static RegisterActivity reset(Intent intent, String phone, String psd) {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        if (phone != null) type(r, R.id.et_mobile, phone);
        type(r, R.id.et_code, requestCode(r));
        click(r, R.id.btn_next);
        type(r, R.id.et_psd, psd);
        type(r, R.id.et_psd_again, psd);
        click(r, R.id.btn_login);
        waitFor(r::isFinishing);
        return r;
    }

    static String requestCode(Activity a) {
        // Clearing the last toast makes the wait see only the one this click causes.
        ShadowToast.reset();
        click(a, R.id.tv_code);
        waitFor(() -> toast() != null);
        assertTrue(toast().matches("\\d{6}"));
        return toast();
    }

    static String submit(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        // A click that shows no toast fails after waitFor's ten-second limit.
        waitFor(() -> toast() != null);
        return toast();
    }

    static Intent started() {
        // A one-element array lets the lambda keep the intent from the poll that succeeded; each
        // call consumes one started intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Posts without a token header, unlike api(), and returns the answer's "ret" field as a
     * string.
     */
    private static String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        String json = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build())
                .execute().body().string();
        return com.alibaba.fastjson.JSON.parseObject(json).getString("ret");
    }
}
