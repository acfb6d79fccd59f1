/*
 * Drives token expiry against the test server. With expireTokens(false) the refresh succeeds, so
 * the home screen's request still completes with a new token. With expireTokens(true) the refresh
 * is refused, and both a web page's bridge call and a home screen request end in a logout.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/** Job 6: an answer "507" refreshes the token and the request is retried; a refused refresh logs out. */
public class TokenTest extends AppTestCase {
    private static final String EXPIRED = "登录已过期，请重新登录...";

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        login();
        String old = SPUtils.getToken();
        server.expireTokens(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = main.findViewById(R.id.tv_all_count);
        // The count only shows 17 once the retried request has come back, so the token check below
        // runs after the refresh.
        waitFor(() -> "17".equals(count.getText().toString()));
        assertNotEquals(old, SPUtils.getToken());
        assertEquals(PHONE, SPUtils.getMobile());
    }

    @Test
    public void refusedRefreshClearsTheLoginAndOpensLogin() throws Exception {
        login();
        server.expireTokens(true);
        WebInfoActivity page = Robolectric.buildActivity(WebInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class).putExtra("url", WebViewUrl.NEWS_LIST)).setup().get();
        ((DWebView) shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge")).call("getRefreshToken", "{}");
        assertLoggedOut(page);

        // Clears the first logout's toast so the wait in assertLoggedOut cannot pass on it a
        // second time.
        ShadowToast.reset();
        login();
        server.expireTokens(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !SPUtils.isLogin());
        assertLoggedOut(main);
        // the retry goes out with the stored token, "" once the login is cleared, and is answered without a toast
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertFalse(ShadowToast.showedToast("value for name token == null"));
    }

    /**
     * Waits for the expiry toast, then requires the login flag cleared, the screen finishing and
     * LoginActivity as the next started screen.
     */
    private static void assertLoggedOut(android.app.Activity screen) {
        waitFor(() -> ShadowToast.showedToast(EXPIRED));
        assertFalse(SPUtils.isLogin());
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
