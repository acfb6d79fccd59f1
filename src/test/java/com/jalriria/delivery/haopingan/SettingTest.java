/*
 * Covers the feedback screen, the settings screen with its cache dialog, about page and logout,
 * and the deposit list, each opened after login. open builds an activity from an intent whose
 * class it fills in, and text reads a view of an activity. Results are checked on screen, in
 * started intents, in SPUtils and, for feedback, on the server under the PHONE user.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.widget.TextView;

import com.base.api.http.HttpUrl;
import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.AdviceActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.DepositListActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineAboutMeActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 22, 23 and 25: feedback, settings with the about page, the deprecated deposit list. */
public class SettingTest extends AppTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setClass lets callers pass a bare intent or one taken from nextStarted.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        login();
        AdviceActivity advice = open(AdviceActivity.class, new Intent());
        ((TextView) advice.findViewById(R.id.et_content)).setText("配送很及时");
        click(advice, R.id.tv_submit);
        waitFor(advice::isFinishing);
        assertEquals("提交成功", toast());
        // The typed text is stored as the only complaint of the logged-in user.
        assertEquals("[\"配送很及时\"]", server.user(PHONE).getJSONArray("complaints").toJSONString());
    }

    @Test
    public void settingsClearCacheAboutAndLogout() throws Exception {
        login();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // 3000 bytes in a subfolder of the cache dir, so the shown size must include nested files.
        File junk = new File(app.getCacheDir(), "junk/old.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3000]);
        }
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // The expected text comes from Formatter.formatFileSize, so its units follow the same
        // locale rules as the screen.
        assertEquals(Formatter.formatFileSize(app, 3000), text(settings, R.id.tv_cache));
        click(settings, R.id.ll_cache);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the file.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(junk.exists());
        click(settings, R.id.ll_cache);
        // The second tap shows the same dialog instance again rather than a new one.
        assertTrue(dialog == ShadowDialog.getLatestDialog() && dialog.isShowing());
        // Confirm deletes the cache, nested folder included, and the size then reads zero.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        assertEquals(Formatter.formatFileSize(app, 0), text(settings, R.id.tv_cache));

        click(settings, R.id.tv_about);
        // About is built from the intent the settings screen started.
        MineAboutMeActivity about = open(MineAboutMeActivity.class, nextStarted());
        assertEquals("v1.0.0", text(about, R.id.tv_code));
        click(about, R.id.tv_agree);
        assertEquals(HttpUrl.REGISTER_AGREE, nextStarted().getStringExtra("url"));
        click(about, R.id.tv_privacy);
        assertEquals(HttpUrl.PRIVACY_PROTOCOL, nextStarted().getStringExtra("url"));

        // Logout finishes settings and the about screen, opens login and clears the login state.
        click(settings, R.id.btn_logout);
        waitFor(settings::isFinishing);
        assertTrue(about.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void deprecatedDepositListShowsPlaceholderRows() throws Exception {
        login();
        DepositListActivity list = open(DepositListActivity.class, new Intent());
        RecyclerView recycler = list.findViewById(R.id.recycler);
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // Four tabs; once the first refresh ends, the outer list holds 10 rows and the first row's
        // inner list holds 5.
        assertEquals(4, tabs.getTabCount());
        // Polls the refresh spinner rather than the adapter, so counts are read only after loading
        // ends.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing());
        assertEquals(10, recycler.getAdapter().getItemCount());
        RecyclerView inner = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        assertEquals(5, inner.getAdapter().getItemCount());
        // Selecting tab 2 starts a new load, which again yields 10 rows.
        tabs.getTabAt(2).select();
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing());
        assertEquals(10, recycler.getAdapter().getItemCount());
    }
}
