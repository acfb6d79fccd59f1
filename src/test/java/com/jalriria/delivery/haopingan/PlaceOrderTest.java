/*
 * Drives the client ordering screens under Robolectric against the API server at server.baseUrl():
 * the deposit screen, the goods list, the order confirmation and its success page. Each test
 * checks what the rows and totals show, then reads the saved order back over HTTP. Small helpers
 * log in and build an activity, wait for a list to reach a set number of rows, bring a row into
 * view, tap a button inside it and read its texts. Only the goods-list test opens MainActivity,
 * kept in main so destroy can tear it down.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.adapter.BaseLoadAdapter;
import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.fragment.OrderFragment;
import com.jalriria.delivery.haopingan.ui.client.activity.GoodsListActivity;
import com.jalriria.delivery.haopingan.ui.client.activity.ReceiveDepositActivity;
import com.jalriria.delivery.haopingan.ui.client.activity.SubmitOrderActivity;
import com.jalriria.delivery.haopingan.ui.client.activity.SubmitOrderSuccessActivity;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodListBean;
import com.jalriria.delivery.haopingan.ui.order.activity.OrderDetailActivity;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 14 and 15: receive a deposit and place an order for a client; totals, +/- bounds, empty submits. */
public class PlaceOrderTest extends AppTestCase {
    /**
     * Set only by placeOrderFromGoodsListToSuccessAndOrdersReload; in the other tests it stays
     * null, which the check in destroy allows for.
     */
    private ActivityController<MainActivity> main;

    @After
    public void destroy() {
        if (main != null) main.destroy();
    }

    /**
     * Login comes first, so the activity is created already logged in. setClass fills in the
     * component, so callers can pass an intent that carries only extras.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        login();
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Rows are read only after the adapter data holds exactly n entries, so a half-loaded list is
     * never inspected.
     */
    private static RecyclerView rows(Activity a, int n) {
        RecyclerView r = a.findViewById(R.id.recycler);
        waitFor(() -> ((BaseLoadAdapter<?>) r.getAdapter()).getData().size() == n);
        return r;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the row
     * is scrolled to and the main looper idled first. A position past the end still ends in a
     * NullPointerException.
     */
    private static View row(RecyclerView r, int position) {
        r.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling after the click lets posted updates to counts, totals and visibility land before the
     * caller reads them.
     */
    private static void tap(RecyclerView r, int position, int id) {
        row(r, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** "count" while the reduce button and count show, else "-". */
    private static String count(RecyclerView r, int position) {
        View v = row(r, position);
        // The reduce button and the count must show and hide together; a mismatch fails here
        // rather than yielding a misleading value.
        boolean shown = v.findViewById(R.id.iv_reduce).getVisibility() == View.VISIBLE;
        assertEquals(shown, v.findViewById(R.id.tv_good_number).getVisibility() == View.VISIBLE);
        return shown ? text(v, R.id.tv_good_number) : "-";
    }

    private static String totals(Activity a) {
        // Price, deposit, total and overall total joined by spaces, e.g. "¥300.0 ¥400.0 ¥700.0
        // ¥700.0", all read from the window's decor view.
        return text(a.getWindow().getDecorView(), R.id.tv_price) + " " + text(a.getWindow().getDecorView(), R.id.tv_deposit) + " "
                + text(a.getWindow().getDecorView(), R.id.tv_total) + " " + text(a.getWindow().getDecorView(), R.id.tv_all_total);
    }

    /** The client's newest order on the server. */
    private static JSONObject latestOrder(String resId) throws Exception {
        // Posts resId as a form field with the stored token as a header. Index 0 of the reply's
        // ret array is taken, so an empty array fails the test here.
        Request request = new Request.Builder().url(server.baseUrl() + "distribute/gasorders").header("token", SPUtils.getToken())
                .post(new FormBody.Builder().add("resId", resId).build()).build();
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONArray("ret").getJSONObject(0);
    }

    @Test
    public void receiveDepositCountsAndSubmitsNonZeroLines() throws Exception {
        // Client "201" has three deposit rows; row 0 shows 5kg at ¥100.0 with its count hidden as
        // "-".
        ReceiveDepositActivity a = start(ReceiveDepositActivity.class, new Intent().putExtra("id", "201"));
        RecyclerView r = rows(a, 3);
        assertEquals("5kg液化气 ¥100.0 -", text(row(r, 0), R.id.tv_good_name) + " " + text(row(r, 0), R.id.tv_good_price) + " " + count(r, 0));
        assertEquals("共0个钢瓶，合计 ¥0.0", text(a.getWindow().getDecorView(), R.id.tv_numer) + " " + text(a.getWindow().getDecorView(), R.id.tv_total));
        // The taps trace to counts 2, 1 and 0: row 0 twice, row 1 once, and row 2 up and back
        // down, which hides its count again.
        tap(r, 0, R.id.iv_add);
        tap(r, 0, R.id.iv_add);
        tap(r, 1, R.id.iv_add);
        tap(r, 2, R.id.iv_add);
        tap(r, 2, R.id.iv_reduce);
        assertEquals("2 1 -", count(r, 0) + " " + count(r, 1) + " " + count(r, 2));
        // There are 3 cylinders in all; 2 × ¥100.0 for row 0 leaves ¥150.0 for the single row-1
        // cylinder, giving ¥350.0.
        assertEquals("共3个钢瓶，合计 ¥350.0", text(a.getWindow().getDecorView(), R.id.tv_numer) + " " + text(a.getWindow().getDecorView(), R.id.tv_total));
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("押金已收取", toast());
        JSONObject o = latestOrder("201");
        // The deposit receipt is stored with orderType 2, the ¥350 sum as depositNum and no goods
        // price.
        assertEquals("2 350.00 0.00", o.get("orderType") + " " + o.get("depositNum") + " " + o.get("totalPrice"));
        // Only the two rows with non-zero counts become lines, counts 2 and 1, both paying
        // deposit; row 2 sends nothing.
        assertEquals("1:2:0:1 2:1:0:1", lines(o));
    }

    @Test
    public void placeOrderFromGoodsListToSuccessAndOrdersReload() throws Exception {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View orders = null;
        // Takes the view of the OrderFragment hosted by MainActivity; without one, orders stays
        // null and the next line throws.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (f instanceof OrderFragment) orders = f.getView();
        TextView badge = orders.findViewById(R.id.tv_number5);
        // The badge starts at 2 for this client, so its later rise to 3 shows the new order
        // reached the order list.
        waitFor(() -> badge.getText().toString().equals("2"));

        GoodsListActivity goods = start(GoodsListActivity.class, new Intent().putExtra("id", "201"));
        RecyclerView r = rows(goods, 3);
        // Row 1 carries a discount label and a points note, while row 0 hides its discount label.
        assertEquals("15kg液化气 ¥120.0 9折 购买可获得12积分", text(row(r, 1), R.id.tv_good_name) + " " + text(row(r, 1), R.id.tv_good_price)
                + " " + text(row(r, 1), R.id.tv_hd) + " " + text(row(r, 1), R.id.tv_info));
        assertEquals(View.GONE, row(r, 0).findViewById(R.id.tv_hd).getVisibility());
        // One 5kg and two 15kg picked; row 2 is left untouched.
        tap(r, 0, R.id.iv_add);
        tap(r, 1, R.id.iv_add);
        tap(r, 1, R.id.iv_add);
        assertEquals("1 2 -", count(r, 0) + " " + count(r, 1) + " " + count(r, 2));
        click(goods, R.id.tv_submit);
        // Submitting only records a started intent; the confirmation screen is built from that
        // intent below.
        Intent next = shadowOf(goods).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());

        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, next).setup().get();
        View d = submit.getWindow().getDecorView();
        assertEquals("川味餐厅 收货人：王经理          13910010001 北京市朝阳区建国路1号",
                text(d, R.id.tv_shop_name) + " " + text(d, R.id.tv_shop_info) + " " + text(d, R.id.tv_shop_address));
        RecyclerView s = submit.findViewById(R.id.recycler);
        // The picks arrive as three rows, one per cylinder, so the two 15kg units appear as
        // separate lines that can each be toggled.
        assertEquals(3, s.getAdapter().getItemCount());
        assertEquals("5kg液化气 15kg液化气 15kg液化气", text(row(s, 0), R.id.tv_good_name) + " " + text(row(s, 1), R.id.tv_good_name)
                + " " + text(row(s, 2), R.id.tv_good_name));
        // Price ¥300.0 plus deposit ¥400.0 gives ¥700.0, and the overall total matches.
        assertEquals("¥300.0 ¥400.0 ¥700.0 ¥700.0", totals(submit));
        // Setting row 1 to empty exchange drops ¥150.0 of deposit, from ¥400.0 to ¥250.0, and the
        // totals with it, while the price is unchanged.
        tap(s, 1, R.id.iv_change);
        assertEquals("¥300.0 ¥250.0 ¥550.0 ¥550.0", totals(submit));

        click(submit, R.id.tv_submit);
        waitFor(submit::isFinishing);
        assertEquals("下单成功", toast());
        // The confirmation screen returns RESULT_OK, which the goods list acts on further down,
        // and opens the success page with the new order's id.
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        Intent success = shadowOf(submit).getNextStartedActivity();
        assertEquals(SubmitOrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        JSONObject o = latestOrder("201");
        assertEquals(o.getString("id"), success.getStringExtra("id"));
        // orderStatus 0 and orderType 1 for a goods order, against type 2 for the deposit receipt
        // above.
        assertEquals("0 1 300.00 250.00", o.get("orderStatus") + " " + o.get("orderType") + " " + o.get("totalPrice") + " " + o.get("depositNum"));
        // Row 1's line is the only one with emptyReplace 1 and payDeposit 0, matching the exchange
        // tapped above.
        assertEquals("1:1:0:1 2:1:1:0 2:1:0:1", lines(o));
        waitFor(() -> badge.getText().toString().equals("3"));

        // Feeding the confirmation result back to the goods list closes it.
        shadowOf(goods).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(goods.isFinishing());
        Activity done = Robolectric.buildActivity(SubmitOrderSuccessActivity.class, success).setup().get();
        // tv_look opens the order detail for the same id and closes the success page.
        click(done, R.id.tv_look);
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName() + " " + o.getString("id"), detail.getComponent().getClassName() + " " + detail.getStringExtra("id"));
        assertTrue(done.isFinishing());
    }

    /** goodId:gasGoodNum:emptyReplace:payDeposit of each line. */
    private static String lines(JSONObject order) {
        // Lines are joined in the server's order with single spaces, e.g. "1:2:0:1 2:1:0:1"; an
        // empty orderGood array gives "".
        StringBuilder s = new StringBuilder();
        for (Object l : order.getJSONArray("orderGood")) {
            JSONObject g = (JSONObject) l;
            s.append(s.length() > 0 ? " " : "").append(g.get("goodId")).append(':').append(g.get("gasGoodNum")).append(':')
                    .append(g.get("emptyReplace")).append(':').append(g.get("payDeposit"));
        }
        return s.toString();
    }

    @Test
    public void togglesExcludeEachOtherAndTotalsAddExactly() throws Exception {
        // The prices 0.1 and 0.2 and the deposits 0.2 and 0.1 test exact sums: as plain doubles,
        // 0.1 + 0.2 is 0.30000000000000004, so "¥0.3" shows the sum comes out exact.
        ArrayList<GoodListBean> picked = new ArrayList<>();
        for (double[] p : new double[][]{{0.1, 0.2}, {0.2, 0.1}}) {
            GoodListBean g = new GoodListBean();
            g.goodPrice = p[0];
            g.goodDeposit = p[1];
            g.goodCount = 1;
            picked.add(g);
        }
        // Skips the goods list and hands the confirmation screen the list of picks directly under
        // "bean".
        SubmitOrderActivity a = start(SubmitOrderActivity.class, new Intent().putExtra("id", "201").putExtra("bean", picked));
        RecyclerView s = a.findViewById(R.id.recycler);
        assertEquals("¥0.3 ¥0.3 ¥0.6 ¥0.6", totals(a));
        // Row 1 stops paying its ¥0.1 deposit, leaving ¥0.2, and its pledge label hides.
        tap(s, 1, R.id.iv_need);
        assertEquals("¥0.3 ¥0.2 ¥0.5 ¥0.5", totals(a));
        assertEquals(View.GONE, row(s, 1).findViewById(R.id.tv_pledge).getVisibility());
        // The exchange on row 0 removes its ¥0.2 deposit too, so the deposit reads ¥0.0 and the
        // total equals the price.
        tap(s, 0, R.id.iv_change);
        assertEquals("¥0.3 ¥0.0 ¥0.3 ¥0.3", totals(a));
        // Tapping need on row 0 turns the exchange back off and restores its ¥0.2 deposit, so the
        // two toggles exclude each other, as emptyReplace 0 and payDeposit 1 confirm.
        tap(s, 0, R.id.iv_need);
        assertEquals("¥0.3 ¥0.2 ¥0.5 ¥0.5", totals(a));
        GoodListBean first = (GoodListBean) ((BaseLoadAdapter<?>) s.getAdapter()).getData().get(0);
        assertEquals("0 1", first.emptyReplace + " " + first.payDeposit);
        assertEquals(View.VISIBLE, row(s, 0).findViewById(R.id.tv_pledge).getVisibility());
    }

    @Test
    public void countsStopAtZeroAndEmptySubmitsSendNothing() throws Exception {
        GoodsListActivity goods = start(GoodsListActivity.class, new Intent().putExtra("id", "201"));
        RecyclerView r = rows(goods, 3);
        // Add then reduce returns to the hidden count. A further reduce at zero stays at zero,
        // since the next add shows 1.
        tap(r, 0, R.id.iv_add);
        tap(r, 0, R.id.iv_reduce);
        assertEquals("-", count(r, 0));
        tap(r, 0, R.id.iv_reduce);
        tap(r, 0, R.id.iv_add);
        assertEquals("1", count(r, 0));
        // Back at zero, submitting is refused with a toast and no screen starts.
        tap(r, 0, R.id.iv_reduce);
        click(goods, R.id.tv_submit);
        assertEquals("请选择商品", toast());
        assertNull(shadowOf(goods).getNextStartedActivity());

        ReceiveDepositActivity deposit = start(ReceiveDepositActivity.class, new Intent().putExtra("id", "201"));
        r = rows(deposit, 3);
        // The id is read before submitting, so an unchanged id afterwards shows that no order was
        // posted.
        String before = latestOrder("201").getString("id");
        tap(r, 1, R.id.iv_reduce);
        tap(r, 1, R.id.iv_add);
        assertEquals("1", count(r, 1));
        tap(r, 1, R.id.iv_reduce);
        // The same lower bound holds on the deposit screen, which reports 0 cylinders.
        assertEquals("- 共0个钢瓶，合计", count(r, 1) + " " + text(deposit.getWindow().getDecorView(), R.id.tv_numer));
        click(deposit, R.id.tv_submit);
        // There is no finishing to wait for on this path, so a fixed 300 ms sleep plus an idle
        // gives any reply time to land before checking that the screen stays open.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(deposit.isFinishing());
        assertEquals(before, latestOrder("201").getString("id"));
    }
}
