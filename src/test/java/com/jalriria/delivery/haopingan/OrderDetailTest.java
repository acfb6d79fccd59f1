/*
 * Checks the order detail screen: the header, goods rows and footer it lists, which label and
 * action buttons each order status shows, and what follows an action. Helpers open the screen from
 * a given intent or from a seeded order index turned into an id by OrderListTest.id, then wait for
 * the list to load. Row, button and popup readings come from OrderListTest, so the list and the
 * detail are judged the same way.
 */
package com.jalriria.delivery.haopingan;

import static com.jalriria.delivery.haopingan.OrderListTest.at;
import static com.jalriria.delivery.haopingan.OrderListTest.id;
import static com.jalriria.delivery.haopingan.OrderListTest.popup;
import static com.jalriria.delivery.haopingan.OrderListTest.rows;
import static com.jalriria.delivery.haopingan.OrderListTest.state;
import static com.jalriria.delivery.haopingan.OrderListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.util.SPUtils;
import com.jalriria.delivery.haopingan.ui.order.activity.OrderDetailActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 11 and the detail's part of job 10: header, goods, footer and buttons by status; an action returns RESULT_OK. */
public class OrderDetailTest extends AppTestCase {
    /**
     * The intent is used as given, so one captured from the list must already name
     * OrderDetailActivity and carry the order's "id" extra.
     */
    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static Activity open(int order) throws Exception {
        login();
        return open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id(order)));
    }

    /**
     * A loaded detail has a header, at least one goods row and a footer, so more than two items
     * means the order has arrived.
     */
    private static RecyclerView loaded(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler);
        waitFor(() -> r.getAdapter().getItemCount() > 2);
        return r;
    }

    @Test
    public void detailShowsOrderAndItsActionReloadsTheList() throws Exception {
        // Tab 1 lists the in-delivery orders 5 and 6. Its second row, order 6, is clicked and the
        // started intent is run.
        Fragment tab = OrderListTest.ordersTab();
        OrderListTest.select(tab.getView(), 1);
        at(rows(tab.getView(), 5, 6), 1).performClick();
        Intent intent = nextStarted();
        Activity a = open(intent);
        RecyclerView r = loaded(a);
        View head = at(r, 0);
        // Buttons are looked up in the whole window, because the header row holds only the status
        // label.
        assertEquals("配送中 return affirm", state(head, a.getWindow().getDecorView()));
        assertEquals("张师傅 粤式面馆 收货人：王经理          13910010007", text(head, R.id.tv_delivery_name) + " "
                + text(head, R.id.tv_shop_name) + " " + text(head, R.id.tv_receive));
        assertEquals("15kg液化气 ¥120.00 x  2", text(at(r, 1), R.id.tv_name) + " " + text(at(r, 1), R.id.tv_price) + " "
                + text(at(r, 1), R.id.tv_number));
        assertEquals("5kg液化气", text(at(r, 2), R.id.tv_name));
        View foot = at(r, 3);
        // Footer values for order 6, whose two goods rows make it four items long, so the footer
        // is at position 3.
        assertEquals("¥300.00 ¥100.00 ¥400.00 ¥15.00 订单号    ：" + id(6), text(foot, R.id.tv_all_money) + " " + text(foot, R.id.tv_cash)
                + " " + text(foot, R.id.tv_actual_money) + " " + text(foot, R.id.tv_income) + " " + text(foot, R.id.tv_order_number));
        // Confirming an order that has empty tanks first shows a popup with their count.
        // Submitting it finishes the screen with a toast and RESULT_OK.
        click(a, R.id.tv_affirm);
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("本单中有2个空罐:", text(popup().getContentView(), R.id.tv_number));
        popup().getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("已确认送达", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Passing RESULT_OK back to the fragment that started the detail makes the list reload
        // without order 6, leaving order 5.
        shadowOf(tab.getActivity()).receiveResult(intent, Activity.RESULT_OK, null);
        rows(tab.getView(), 5);
    }

    @Test
    public void statusDecidesDetailLabelAndButtons() throws Exception {
        // orders and expected pair by index. The delivery block rl_delivery is hidden only for the
        // paid order 2 (i=1), and the pay time only for the unpaid order 0 (i=0).
        int[] orders = {0, 2, 7, 9, 8};
        String[] expected = {"待付款 close", "已付款 rob", "待确认", "已完成", "已关闭 delete"};
        for (int i = 0; i < orders.length; i++) {
            Activity a = open(orders[i]);
            RecyclerView r = loaded(a);
            // The footer is always the last item, however many goods rows come between.
            View head = at(r, 0), foot = at(r, r.getAdapter().getItemCount() - 1);
            assertEquals(expected[i], state(head, a.getWindow().getDecorView()));
            assertEquals(i != 1, head.findViewById(R.id.rl_delivery).getVisibility() == View.VISIBLE);
            assertEquals(i != 0, foot.findViewById(R.id.tv_pay_time).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void actionOnChangedOrderShowsServerMessage() throws Exception {
        Activity a = open(2);
        loaded(a);
        // The order is taken on the server by a direct HTTP post with the same token, so the
        // screen still shows the old status when rob is tapped. The server's message must appear
        // as a toast, and the screen stays open without RESULT_OK.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "distribute/delivery").header("token", SPUtils.getToken())
                .post(new FormBody.Builder().add("orderId", id(2)).build()).build()).execute().close();
        click(a, R.id.tv_rob);
        waitFor(() -> "订单状态已变更，请刷新".equals(toast()));
        assertFalse(a.isFinishing());
        assertTrue(shadowOf(a).getResultCode() != Activity.RESULT_OK);
    }
}
