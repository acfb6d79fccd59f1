/*
 * Opens WebInfoActivity on a page address and calls its dsbridge interface the way page script
 * does. It then reads the callback script the activity evaluates to learn what each bridge method
 * answered and what it started. open builds the launch intent and ask sends one call and unwraps
 * its answer. The tests cover the token, toasts, the call permission and dial flow, the screens
 * each page starts, and which methods each page exposes.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.api.http.HttpUrl;
import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.ui.client.activity.ClientOrderListActivity;
import com.jalriria.delivery.haopingan.ui.client.activity.GoodsListActivity;
import com.jalriria.delivery.haopingan.ui.client.activity.ReceiveDepositActivity;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import wendu.dsbridge.DWebView;

/** Job 13: each web page gets its bridge object, called as the page's script calls it. */
public class WebPageTest extends AppTestCase {
    private WebInfoActivity page;
    /**
     * Counts calls to ask so each one gets a fresh callback name; a script left over from an
     * earlier call then never matches and reads as no answer.
     */
    private int calls;

    /** Opens the page as WebInfoActivity.startActivity does, with an optional one-value bundle. */
    private void open(String url, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class).putExtra("url", url);
        if (key != null) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            intent.putExtra("bean", bundle);
        }
        page = Robolectric.buildActivity(WebInfoActivity.class, intent).setup().get();
    }

    /** The JSON answer handed back to the page's callback, or null when none came. */
    private String ask(String method, Object data) {
        DWebView web = page.getWebView();
        // For call 3 the callback is cb3, and an answer arrives as window.cb3&&window.cb3("201");
        // the head and the closing bracket are cut off to leave "201".
        String cb = "cb" + ++calls, head = "window." + cb + "&&window." + cb + "(";
        ((DWebView) shadowOf(web).getJavascriptInterface("_dsbridge"))
                .call(method, JSON.toJSONString(new JSONObject().fluentPut("data", data).fluentPut("_dscbstub", cb)));
        // Answers may be posted to the main thread, so the looper is run before the last evaluated
        // script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js != null && js.startsWith(head) ? js.substring(head.length(), js.length() - 1) : null;
    }

    private void assertStarted(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Only fits screens opened from a page launched with id 201.
        assertEquals("201", intent.getStringExtra("id"));
    }

    @Test
    public void baseBridgeGivesTokenMessageRefreshAndCall() throws Exception {
        login();
        open(WebViewUrl.NEWS_LIST, null, null);
        assertEquals(JSON.toJSONString(SPUtils.getToken()), ask("getToken", null));
        assertEquals("null", ask("showErrorMsg", "页面加载失败"));
        assertEquals("页面加载失败", toast());

        String old = SPUtils.getToken();
        server.expireTokens(false);
        DWebView web = page.getWebView(); // the page's script calls the bridge on a thread of its own
        Thread script = new Thread(() -> ((DWebView) shadowOf(web).getJavascriptInterface("_dsbridge"))
                .call("getRefreshToken", "{\"_dscbstub\":\"cbR\"}"));
        script.start();
        script.join();
        // The script thread has finished but no reload has happened until the main looper runs, so
        // the reload is posted to the main thread rather than done on the calling thread.
        assertEquals(0, shadowOf(web).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // After reloading, the refresh answers its cbR callback with null and leaves a new,
        // non-null token stored.
        assertEquals("window.cbR&&window.cbR(null)", shadowOf(web).getLastEvaluatedJavascript());
        assertNotNull(SPUtils.getToken());
        assertNotEquals(old, SPUtils.getToken());

        String[] call = {android.Manifest.permission.CALL_PHONE};
        // callPhone answers at once and only requests CALL_PHONE. A denial shows a toast asking
        // for the permission, and a grant opens the dialer with a tel: uri for the number.
        assertEquals("null", ask("callPhone", "13912345678"));
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(call[0], asked.requestedPermissions[0]);
        page.onRequestPermissionsResult(asked.requestCode, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许拨打电话权限", toast());
        page.onRequestPermissionsResult(asked.requestCode, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void clientPageGivesItsIdAndOpensItsScreens() {
        open(WebViewUrl.CLIENT_DETAILS, "id", "201");
        assertEquals("\"201\"", ask("getResId", null));
        assertEquals("null", ask("fromClientDetails", "0"));
        assertStarted(ReceiveDepositActivity.class, nextStarted());
        ask("fromClientDetails", "1");
        assertStarted(GoodsListActivity.class, nextStarted());
        ask("clientToOrder", "201");
        ShadowActivity.IntentForResult orders = shadowOf(page).getNextStartedActivityForResult();
        assertStarted(ClientOrderListActivity.class, orders.intent);
        // clientToOrder starts the order list for a result with request code 1. The values 0 and 1
        // of fromClientDetails start plain screens, and 2 closes the page with RESULT_OK.
        assertEquals(1, orders.requestCode);
        ask("fromClientDetails", "2");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void newsDetailGivesItsIdAndDepositPageItsPosition() {
        open(WebViewUrl.NEWS_DETAILS, "id", "5");
        assertEquals("\"5\"", ask("getNewsId", null));
        open(WebViewUrl.DEPOSIT_LIST, "type", "0");
        assertEquals("\"0\"", ask("getPosition", null));
        // Without a bundle, getPosition still answers, with JSON null.
        open(WebViewUrl.DEPOSIT_LIST, null, null);
        assertEquals("null", ask("getPosition", null));
    }

    @Test
    public void eachPageGetsOnlyItsOwnObject() {
        String[] pages = {WebViewUrl.CLIENT_DETAILS, WebViewUrl.NEWS_DETAILS, WebViewUrl.DEPOSIT_LIST, WebViewUrl.NEWS_LIST, WebViewUrl.INCOME_MANAGEMENT};
        String[][] own = {{"getResId", "clientToOrder"}, {"getNewsId"}, {"getPosition"}, {}, {}};
        String[] special = {"getResId", "clientToOrder", "getNewsId", "getPosition"};
        // With no login() call here, getToken answers an empty JSON string on every listed page. A
        // special method answers only where the page's row in own lists it: on NEWS_DETAILS
        // getNewsId answers, while getResId, clientToOrder and getPosition bring no callback.
        for (int i = 0; i < pages.length; i++) {
            open(pages[i], "id", "7");
            assertEquals("\"\"", ask("getToken", null));
            for (String method : special) {
                assertEquals(pages[i] + " " + method, java.util.Arrays.asList(own[i]).contains(method), ask(method, "7") != null);
            }
        }
        // On the agreement page no bridge object answers, so even getToken brings no callback.
        open(HttpUrl.REGISTER_AGREE, null, null);
        assertNull(ask("getToken", null));
    }
}
