/*
 * Drives the Mine tab, the business card screen, its settings screens and several edit forms under
 * Robolectric, and checks both the shown text and what the test server then holds. Small helpers
 * read a TextView's text, click and then drain the main looper, build an activity of a given class
 * from an intent, and open the card after login, waiting until its name has loaded. Each test logs
 * in first. Robolectric does not run the activities a click starts, so a test reads each started
 * intent with nextStarted and either builds that activity itself or feeds a result back with
 * receiveResult.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.EasyPhotosActivity;
import com.jalriria.delivery.haopingan.fragment.MineFragment;
import com.jalriria.delivery.haopingan.fragment.OrderFragment;
import com.jalriria.delivery.haopingan.ui.mine.activity.AdviceActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.BankEditActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineBTActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineCardActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineInfoActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.SettingActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.UpdateInfoActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.WithdrawActivity;
import com.jalriria.delivery.haopingan.ui.mine.bean.BankInfoBean;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 17-19: the Mine tab, the business card and the card settings; the empty-field messages. */
public class MineTest extends AppTestCase {

    /**
     * Finds the view with this id under v and casts it to TextView, so a missing id or a view of
     * another type fails the test with an exception rather than an assertion.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole decor view, so ids anywhere in the window are found, not only
     * those in the content layout.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * After the click, every task queued on the main looper runs, so work the click posts has
     * finished before the test checks the result.
     */
    private static void tap(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setClass overwrites the intent's component with cls, so a bare new Intent() and an intent
     * taken from nextStarted both start cls; setup() brings the activity to resumed and visible.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Returns the card only after its name shows the seeded name, so the profile request has
     * completed before any caller asserts on the screen.
     */
    private static MineCardActivity card() throws Exception {
        login();
        MineCardActivity card = open(MineCardActivity.class, new Intent());
        waitFor(() -> text(card, R.id.tv_name).equals("张师傅"));
        return card;
    }

    /**
     * The right-hand title button starts the info editor. The intent is returned so a caller can
     * run it as MineInfoActivity, or hand a result back to the card under it.
     */
    private static Intent edit(MineCardActivity card) {
        card.findViewById(R.id.base_tv_right).performClick();
        Intent intent = nextStarted();
        assertEquals(MineInfoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mineTabShowsProfileAndLeadsOn() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_mine);
        // The Mine fragment is picked by type from the fragments the tab click added.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        View v = mine.getView();
        waitFor(() -> text(v, R.id.tv_name).equals("张师傅"));
        assertEquals(PHONE, text(v, R.id.tv_mobile));

        // The name is changed on the server directly, so the new name can only reach the screen
        // through the refresh below.
        assertEquals("200", api("distribute/doeditname", "userName", "李师傅").getString("code"));
        SwipeRefreshLayout refresh = v.findViewById(R.id.refresh);
        // A bare SwipeRefreshLayout calls its listener only on a drag gesture, so the private
        // mListener field is read by reflection and called as a pull would call it.
        // setRefreshing(true) comes first, so the later check proves the screen turns the spinner
        // off itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> text(v, R.id.tv_name).equals("李师傅"));
        // Two seconds of looper time let any delayed stop of the spinner run before isRefreshing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());

        // ids and screens pair by index, e.g. i=1 taps tv_balance and expects WithdrawActivity.
        int[] ids = {R.id.ll_info, R.id.tv_balance, R.id.ll_bt, R.id.tv_setting, R.id.tv_advice, R.id.tv_receive, R.id.tv_deposit};
        Class<?>[] screens = {MineCardActivity.class, WithdrawActivity.class, MineBTActivity.class, SettingActivity.class,
                AdviceActivity.class, WebInfoActivity.class, WebInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(v, ids[i]);
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only i=5 (tv_receive) and i=6 (tv_deposit) open the web screen, and each must carry
            // its page in the "url" extra: INCOME_MANAGEMENT for 5 and DEPOSIT_LIST for 6.
            if (i > 4) assertEquals(i == 5 ? WebViewUrl.INCOME_MANAGEMENT : WebViewUrl.DEPOSIT_LIST, next.getStringExtra("url"));
        }

        // The call button is tapped twice. The first answer denies CALL_PHONE and the second
        // grants it. Each permission request is answered by returning its own extras plus a
        // results array, which Robolectric delivers as the permission result.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            tap(v, R.id.tv_all_me);
            Intent ask = nextStarted();
            assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtras(ask)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{answer}));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The toast comes from the denied round and the dial intent from the granted one, so both
        // are checked once, after the loop.
        assertEquals("请允许拨打电话权限", toast());
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // tv_order switches to the Orders tab by hiding this fragment and showing an
        // OrderFragment, so both fragments stay attached.
        tap(v, R.id.tv_order);
        assertTrue(mine.isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment && !f.isHidden()));
    }

    @Test
    public void cardShowsDetailsQrAndSharesToWeChat() throws Exception {
        MineCardActivity card = card();
        // The four fields are joined with spaces so that one comparison shows all of them on
        // failure.
        assertEquals("朝阳区燃气供应站1 " + PHONE + " PS0001 *服务说明：准时送达，安全用气", text(card, R.id.tv_company) + " "
                + text(card, R.id.tv_mobile) + " " + text(card, R.id.tv_number) + " " + text(card, R.id.tv_remark));
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing. Its text
        // must equal the url the server stores for this user.
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // getPixels returns ARGB ints, which RGBLuminanceSource takes as they are; HybridBinarizer
        // turns them into the black and white matrix that QRCodeReader decodes.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(server.user(PHONE).getString("url"), url);

        click(card, R.id.ll_share);
        // Without a WeChat package installed, sharing stops at this toast and sends nothing.
        assertEquals("请先安装微信", toast());

        // Registering a package named com.tencent.mm in the shadow package manager passes that
        // check on the next tap.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(card.getPackageManager()).installPackage(weChat);
        SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        // WX_API becomes a dynamic proxy. sendReq stores its request in the one-element array, and
        // every call answers true, 0 or null according to its return type, so the share runs
        // without a real client.
        Application.WX_API = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent[0] = (SendMessageToWX.Req) a[0];
            return m.getReturnType() == boolean.class ? true : m.getReturnType() == int.class ? 0 : null;
        });
        click(card, R.id.ll_share);
        // The request arrives asynchronously, so the test waits for it rather than checking right
        // after the click.
        waitFor(() -> sent[0] != null);
        WXMiniProgramObject mini = (WXMiniProgramObject) sent[0].message.mediaObject;
        // Title, description, mini program name and path are compared in one string; the path
        // carries distributorId=1.
        assertEquals("张师傅为您配送燃气 准时送达，安全用气 gh_5f3a7c1d9e2b pages/index/index?distributorId=1",
                sent[0].message.title + " " + sent[0].message.description + " " + mini.userName + " " + mini.path);
        assertTrue(mini.withShareTicket);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent[0].scene);
        assertTrue(sent[0].message.thumbData.length > 0);
        // Pointing userPhoto at none.png instead of seed.png makes the thumbnail fetch fail. The
        // share must then show the failure toast and must have closed its progress dialog.
        api("distribute/doedituserPhoto", "userPhoto", server.user(PHONE).getString("userPhoto").replace("seed.png", "none.png"));
        click(card, R.id.ll_share);
        waitFor(() -> "获取分享图片失败".equals(toast()));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        Intent intent = edit(card);
        // The edit intent carries the loaded profile as the serializable "bean" extra, including
        // the service description.
        assertEquals("准时送达，安全用气", ((com.jalriria.delivery.haopingan.fragment.bean.MineInfoBean) intent.getSerializableExtra("bean")).serviceDesc);
    }

    @Test
    public void cardSettingsChangeAvatarDescriptionAndNickname() throws Exception {
        MineCardActivity card = card();
        Intent edit = edit(card);
        // Running the card's own intent gives the editor the same bean, so it shows the current
        // description at once.
        MineInfoActivity info = open(MineInfoActivity.class, edit);
        assertEquals("准时送达，安全用气", text(info, R.id.tv_service_desc));

        // rl_head opens the EasyPhotos picker. Instead of running the picker, the test writes a
        // 40×40 PNG to the cache dir and returns its path under EasyPhotos.RESULT_PATHS, as the
        // picker would.
        click(info, R.id.rl_head);
        Intent pick = nextStarted();
        assertEquals(EasyPhotosActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The upload is done once the server's userPhoto points into /gas/files/up. The editor
        // must then set RESULT_OK on itself.
        waitFor(() -> server.user(PHONE).getString("userPhoto").contains("/gas/files/up"));
        waitFor(() -> shadowOf(info).getResultCode() == Activity.RESULT_OK);

        click(info, R.id.rl_service_desc);
        Intent change = nextStarted();
        // type 2 selects the service-description mode of UpdateInfoActivity; a missing type gives
        // 0 here.
        assertEquals(2, change.getIntExtra("type", 0));
        UpdateInfoActivity update = open(UpdateInfoActivity.class, change);
        // The counter reads length/100. The seeded text 准时送达，安全用气 has 9 characters, giving 9/100;
        // after setText the 7-character replacement gives 7/100 before any save.
        assertEquals("修改服务说明 准时送达，安全用气 9/100", text(update, R.id.base_tv_middle) + " "
                + text(update, R.id.et_service_desc) + " " + text(update, R.id.tv_length));
        ((TextView) update.findViewById(R.id.et_service_desc)).setText("请提前电话联系");
        assertEquals("7/100", text(update, R.id.tv_length));
        // Saving posts the text and finishes the screen. Its result intent is then handed to the
        // info editor by hand, which must show the new text.
        click(update, R.id.base_tv_right);
        waitFor(update::isFinishing);
        assertEquals("请提前电话联系", server.user(PHONE).getString("serviceDesc"));
        shadowOf(info).receiveResult(change, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertEquals("请提前电话联系", text(info, R.id.tv_service_desc));

        // RESULT_OK with no data makes the card load again from the server, so its remark picks up
        // the saved description.
        shadowOf(card).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> text(card, R.id.tv_remark).equals("*服务说明：请提前电话联系"));

        click(info, R.id.rl_name);
        Intent rename = nextStarted();
        // rl_name opens the same UpdateInfoActivity, this time in name mode, filled with the
        // current name.
        UpdateInfoActivity name = open(UpdateInfoActivity.class, rename);
        assertEquals("张师傅", text(name, R.id.et_name));
        ((TextView) name.findViewById(R.id.et_name)).setText("李师傅");
        click(name, R.id.base_tv_right);
        waitFor(name::isFinishing);
        assertEquals("李师傅", server.user(PHONE).getString("userName"));
        shadowOf(info).receiveResult(rename, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        assertEquals("李师傅", text(info, R.id.tv_name));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheirMessages() throws Exception {
        login();
        // A blank BankInfoBean leaves all four fields empty.
        BankEditActivity bank = open(BankEditActivity.class, new Intent().putExtra("bean", new BankInfoBean()));
        int[] fields = {R.id.et_name, R.id.et_adress, R.id.et_number, R.id.et_bank_address};
        String[] messages = {"请输入持卡人", "请输入开户地区", "请输入卡号", "请输入开户银行"};
        // Each submit is refused at the first field still empty. Field i is then filled with " 1
        // ", so the next round reaches field i+1. For example, i=0 gives 请输入持卡人 and fills the
        // holder name.
        for (int i = 0; i < fields.length; i++) {
            click(bank, R.id.btn_submit);
            assertEquals(messages[i], toast());
            ((TextView) bank.findViewById(fields[i])).setText(" 1 ");
        }
        // An intent with no type opens name mode, and an empty name is refused.
        UpdateInfoActivity name = open(UpdateInfoActivity.class, new Intent());
        click(name, R.id.base_tv_right);
        assertEquals("请输入昵称", toast());
        // In description mode the counter starts at 0/100, and text of only two spaces is refused
        // as empty too.
        UpdateInfoActivity desc = open(UpdateInfoActivity.class, new Intent().putExtra("type", 2));
        assertEquals("0/100", text(desc, R.id.tv_length));
        ((TextView) desc.findViewById(R.id.et_service_desc)).setText("  ");
        click(desc, R.id.base_tv_right);
        assertEquals("请输入服务说明", toast());
        AdviceActivity advice = open(AdviceActivity.class, new Intent());
        click(advice, R.id.tv_submit);
        assertEquals("请输入意见反馈", toast());
        // The pause and idle give any late request or finish time to run. The final checks then
        // see none of the four screens finishing and the server unchanged: the seeded name, bank
        // and description, and no complaints.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bank.isFinishing() || name.isFinishing() || desc.isFinishing() || advice.isFinishing());
        assertEquals("张师傅 中国银行 准时送达，安全用气 0", server.user(PHONE).getString("userName") + " " + server.user(PHONE).getString("bankName")
                + " " + server.user(PHONE).getString("serviceDesc") + " " + server.user(PHONE).getJSONArray("complaints").size());
    }
}
