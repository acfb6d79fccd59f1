/*
 * Walks the two-step registration from the login screen, submitting after each field to check the
 * message for the first field still empty, in form order. The area is chosen in a dialog of nested
 * lists, and the company on a paged list screen whose result is passed back by hand. Each of three
 * photos comes through an album result holding a file written to the cache. After the agreement
 * links and the password step, the test reads the new user from the server and compares every
 * saved field, including the device token in SPUtils. Form helpers come from LoginTest; pick,
 * collect, page and fetch are local.
 */
package com.jalriria.delivery.haopingan;

import static com.jalriria.delivery.haopingan.LoginTest.requestCode;
import static com.jalriria.delivery.haopingan.LoginTest.started;
import static com.jalriria.delivery.haopingan.LoginTest.submit;
import static com.jalriria.delivery.haopingan.LoginTest.text;
import static com.jalriria.delivery.haopingan.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.EasyPhotosActivity;
import com.jalriria.delivery.haopingan.standin.ApiServer;
import com.jalriria.delivery.haopingan.ui.login.activity.AuditFlagIngActivity;
import com.jalriria.delivery.haopingan.ui.login.activity.CompanyListActivity;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;
import com.jalriria.delivery.haopingan.ui.login.activity.RegisterActivity;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4 (register, both steps) with job 7 (device token sent): each empty field, area and company pickers, photos. */
public class RegisterTest extends AppTestCase {
    /**
     * Mobile number typed in step one and used at the end to look up the saved user.
     */
    private static final String PHONE_NEW = "13700137000";

    @Test
    public void registerWalksEveryFieldAndEndsOnAuditScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        // The register screen is built from the intent the login screen started.
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, started()).setup().get();
        assertEquals("请输入手机号", submit(r, R.id.btn_next));
        type(r, R.id.et_mobile, PHONE_NEW);
        assertEquals("请输入验证码", submit(r, R.id.btn_next));
        type(r, R.id.et_code, requestCode(r));
        assertEquals("请输入与身份证一致的姓名", submit(r, R.id.btn_next));
        type(r, R.id.et_name, "王师傅");
        assertEquals("请输入身份证号码", submit(r, R.id.btn_next));
        type(r, R.id.et_card, "440305199202021234");
        assertEquals("请选择店铺所在区域", submit(r, R.id.btn_next));
        // The company cannot be chosen before an area; tapping it gives the same message.
        assertEquals("请选择店铺所在区域", submit(r, R.id.tv_company));

        // provinces is a private list on the server object, reached by reflection so two
        // incomplete entries can be added.
        Field field = ApiServer.class.getDeclaredField("provinces");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<JSONObject> provinces = (List<JSONObject>) field.get(server); // a province without cities, a city without areas
        // A province with id "0" and no cities, placed first.
        provinces.add(0, new JSONObject().fluentPut("provinceId", "0").fluentPut("provinceName", "台湾省"));
        // A city with no areas, placed first in the ret list of the entry now at index 2, which
        // the next pick reaches through 广东省.
        provinces.get(2).getJSONArray("ret").add(0, new JSONObject().fluentPut("cityId", "0").fluentPut("cityName", "东莞市"));
        click(r, R.id.tv_array);
        pick("台湾省");
        // A path that stops short of an area leaves the field empty; only a full province, city
        // and area path fills it, as 广东省深圳市福田区.
        assertEquals("", text(r, R.id.tv_array));
        click(r, R.id.tv_array);
        pick("广东省", "东莞市");
        assertEquals("", text(r, R.id.tv_array));
        click(r, R.id.tv_array);
        pick("广东省", "深圳市", "福田区");
        assertEquals("广东省深圳市福田区", text(r, R.id.tv_array));
        assertEquals("请选择燃气公司", submit(r, R.id.btn_next));

        click(r, R.id.tv_company);
        Intent pickCompany = started();
        CompanyListActivity c = Robolectric.buildActivity(CompanyListActivity.class, pickCompany).setup().get();
        RecyclerView list = c.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 companies; scrolling to the bottom brings the total to 12.
        waitFor(() -> adapter.getData().size() == 10);
        // Lets layout settle so the scroll really reaches the end of the list.
        frames();
        list.scrollBy(0, 5000);
        waitFor(() -> adapter.getData().size() == 12);
        frames();
        list.scrollBy(0, 5000);
        // Position 11 is the twelfth and last company; clicking it ends the picker with its
        // result.
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        assertTrue(c.isFinishing());
        // The two activities were built separately, so the picker's result code and intent are
        // handed to the register screen here.
        shadowOf(r).receiveResult(pickCompany, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("福田区燃气供应站12", text(r, R.id.tv_company));

        assertEquals("请输入送气工证件号", submit(r, R.id.btn_next));
        type(r, R.id.et_number, "PS0009");
        // slots and missing pair up by index: each photo slot with the message shown while it is
        // empty, in the order the form checks them.
        int[] slots = {R.id.iv_number, R.id.iv_card_front, R.id.iv_card_back};
        String[] missing = {"请选择送气工证照片", "请选择手持身份证正面照片", "请选择手持身份证反面照片"};
        for (int i = 0; i < 3; i++) {
            // Copied to a local so the lambda below can capture it.
            String msg = missing[i];
            assertEquals(msg, submit(r, R.id.btn_next));
            click(r, slots[i]);
            Intent album = started();
            assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            // Each file gets different content, so the three uploads can be told apart later.
            Files.write(photo.toPath(), ("photo " + i).getBytes());
            shadowOf(r).receiveResult(album, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra(EasyPhotos.RESULT_PATHS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
            // Waits until submit stops reporting this slot as missing, so the photo has been taken
            // up before the next slot.
            waitFor(() -> !msg.equals(submit(r, R.id.btn_next)));
        }
        assertEquals("请先同意用户协议", submit(r, R.id.btn_next));
        click(r, R.id.tv_agree);
        // Each link must open the web screen at its own page.
        assertTrue(page().endsWith("cms_register_agree.html"));
        click(r, R.id.tv_ys);
        assertTrue(page().endsWith("cms_privacy_protocol.html"));
        click(r, R.id.cb_agree);
        // With the box ticked, step one goes through and the password step shows.
        click(r, R.id.btn_next);

        assertEquals("确认并登录", text(r, R.id.btn_login));
        assertEquals("请输入密码", submit(r, R.id.btn_login));
        type(r, R.id.et_psd, "pw0009");
        type(r, R.id.et_psd_again, "pw0009");
        click(r, R.id.btn_login);
        // Finishing the password step opens the audit screen and closes registration.
        assertEquals(AuditFlagIngActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(r.isFinishing());

        JSONObject u = server.user(PHONE_NEW);
        assertEquals("福田区", u.getString("areaName"));
        assertEquals("福田区燃气供应站12", u.getString("companyName"));
        // The new account is saved with auditFlag 0.
        assertEquals("王师傅|440305199202021234|PS0009|pw0009|0", u.getString("userName") + "|" + u.getString("idCard") + "|"
                + u.getString("jobNo") + "|" + u.getString("passWord") + "|" + u.getString("auditFlag"));
        Set<String> pics = new HashSet<>();
        // Each photo URL must serve content, and the three must be distinct, so no upload replaced
        // another.
        for (String key : new String[]{"jobPic", "frontPic", "contraryPic"}) {
            assertTrue(fetch(u.getString(key)).length() > 0);
            pics.add(u.getString(key));
        }
        assertEquals(3, pics.size());
        assertEquals(SPUtils.getDeviceToken(), u.getString("deviceToken"));
    }

    private static void frames() {
        // Moves the main looper one second ahead so delayed posts and scroll movement complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Waits for the latest dialog to show with a ListView, then clicks in each list, in view-tree
     * order, the first item containing the next name, and presses the button labelled 确定. Lists
     * beyond the given names are left alone.
     */
    private static void pick(String... names) {
        List<View> views = new ArrayList<>();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Cleared on each poll so a retry does not keep views from an earlier dialog.
            views.clear();
            if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), views);
            return views.stream().anyMatch(v -> v instanceof ListView);
        });
        int level = 0;
        for (View v : views) {
            if (v instanceof ListView && level < names.length) shadowOf((ListView) v).clickFirstItemContainingText(names[level++]);
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
        }
    }

    /**
     * Depth first, parent before children; a ListView's own rows are not added, since items are
     * clicked through its shadow.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof ListView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String page() {
        Intent web = started();
        assertEquals(WebInfoActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    /**
     * A plain GET with a fresh client; the body is read as text.
     */
    private static String fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
