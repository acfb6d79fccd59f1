/*
 * Exercises the Orders tab and a client's order list against the test server, and provides helpers
 * that OrderDetailTest reuses. Seeded orders are named by index and turned into ids by id. rows
 * waits until a list holds exactly the given ids in order, at scrolls a position into view and
 * returns its row, and state reads a status label plus the names of the visible action buttons.
 * Actions are judged by the list after its reload, by the toast and by the tab badges.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.view.SearchView;
import com.jalriria.delivery.haopingan.fragment.OrderFragment;
import com.jalriria.delivery.haopingan.fragment.bean.OrderListBean;
import com.jalriria.delivery.haopingan.standin.ApiServer;
import com.jalriria.delivery.haopingan.ui.client.activity.ClientOrderListActivity;
import com.jalriria.delivery.haopingan.ui.order.activity.OrderDetailActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9, 10 (list) and 16: the Orders tab and a client's orders, their actions, badges and paging. */
public class OrderListTest extends AppTestCase {
    /**
     * state appends the visible buttons in this order, so a row showing return and affirm reads "…
     * return affirm".
     */
    private static final int[] BUTTONS = {R.id.tv_close, R.id.tv_delete, R.id.tv_return, R.id.tv_affirm, R.id.tv_rob};

    /** Logs in, starts the main screen and opens the Orders tab. */
    static Fragment ordersTab() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_order);
        // The fragment is found by type; if the tab click added none, the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment) return f;
        throw new AssertionError();
    }

    /**
     * Positions 0 to 4 are the five status tabs, in the order of the labels in
     * statusDecidesRowLabelAndButtons.
     */
    static void select(View tab, int position) {
        ((TabLayout) tab.findViewById(R.id.tabLayout)).getTabAt(position).select();
    }

    /** The id of the seeded order i (newest first). */
    static String id(int i) {
        // Ids count down from 100033, e.g. order 0 is "100033" and order 6 is "100027".
        return "" + (100033 - i);
    }

    /** Waits until the list under root shows these seeded orders. */
    static RecyclerView rows(View root, int... orders) {
        RecyclerView r = root.findViewById(R.id.recycler);
        List<String> want = new ArrayList<>();
        for (int i : orders) want.add(id(i));
        // If the wait runs out, the comparison is repeated with the latest toast as its message,
        // so an error shown by the app appears in the failure.
        try {
            waitFor(() -> ids(r).equals(want));
        } catch (AssertionError e) {
            assertEquals(toast(), want, ids(r));
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    static List<String> ids(RecyclerView r) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's data rather than its views, so rows off screen count too. The
        // adapter must be a BaseLoadAdapter holding OrderListBean items.
        for (OrderListBean o : (List<OrderListBean>) ((com.base.adapter.BaseLoadAdapter) r.getAdapter()).getData()) ids.add(o.id);
        return ids;
    }

    static View at(RecyclerView r, int position) {
        // Draining the looper after the scroll lets the RecyclerView lay out and bind that
        // position. findViewHolderForAdapterPosition returns only holders that are laid out, so
        // without the idle this could hit null.
        r.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The label and the visible action buttons of a row or screen, e.g. "已付款 rob". */
    static String state(View v, View buttons) {
        // substring(3) strips "tv_" from each resource name, e.g. R.id.tv_rob gives "rob". Passing
        // a row twice reads a list row; passing the window as buttons reads a detail screen.
        StringBuilder s = new StringBuilder(text(v, R.id.tv_status));
        for (int id : BUTTONS)
            if (buttons.findViewById(id).getVisibility() == View.VISIBLE)
                s.append(' ').append(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id).substring(3));
        return s.toString();
    }

    /** Clicks a button, checks the confirm dialog's message and confirms. */
    static void confirm(View button, String message) {
        button.performClick();
        // The latest dialog must be an AlertDialog. Its message is compared before its positive
        // button is clicked.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static PopupWindow popup() {
        // Returns null while no popup has been shown, which
        // listActionsTakeRefundConfirmAndCloseThenReload relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void ordersTabShowsStatusesBadgesSearchAndOpensDetail() throws Exception {
        View tab = ordersTab().getView();
        // Tab 0 opens on the paid orders 2, 3 and 4.
        RecyclerView r = rows(tab, 2, 3, 4);
        assertEquals("粤式餐厅 已付款", text(at(r, 0), R.id.tv_name) + " " + text(at(r, 0), R.id.tv_status));
        String badges = ""; // a hidden badge is marked "!"
        // The five badges are read in tab order, so "3 2 1 12 2 " means all five are visible with
        // these counts.
        for (int id : new int[]{R.id.tv_number1, R.id.tv_number2, R.id.tv_number3, R.id.tv_number4, R.id.tv_number5})
            badges += text(tab, id) + (tab.findViewById(id).getVisibility() == View.VISIBLE ? " " : "! ");
        assertEquals("3 2 1 12 2 ", badges);
        select(tab, 3);
        // Tab 3 shows the first page of ten completed orders, 9 to 18.
        rows(tab, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18);
        SearchView query = tab.findViewById(R.id.query);
        // A search by a receiver's phone number narrows the list to order 11.
        query.setText("13910010012");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(tab, 11);
        assertEquals("老北京火锅", text(at(r, 0), R.id.tv_name));
        // An ACTION_UP two pixels from the right edge of the search view must clear its text,
        // after which the full first page returns.
        query.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, query.getWidth() - 2, 5, 0));
        assertEquals("", query.getText().toString());
        rows(tab, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18);
        at(r, 1).performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id(10), detail.getStringExtra("id"));
        ((RecyclerView) at(r, 2).findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertEquals(id(11), nextStarted().getStringExtra("id"));
    }

    @Test
    public void listActionsTakeRefundConfirmAndCloseThenReload() throws Exception {
        View tab = ordersTab().getView();
        RecyclerView r = rows(tab, 2, 3, 4);
        // Robbing order 2 removes it from the paid tab and raises the second badge from 2 to 3.
        at(r, 0).findViewById(R.id.tv_rob).performClick();
        rows(tab, 3, 4);
        assertEquals("抢单成功", toast());
        waitFor(() -> "3".equals(text(tab, R.id.tv_number2)));
        select(tab, 1);
        rows(tab, 2, 5, 6);
        // Order 2 now heads tab 1. Refunding it after the confirm dialog drops it from the list.
        confirm(at(r, 0).findViewById(R.id.tv_return), "确定退款？");
        rows(tab, 5, 6);
        assertEquals("退款成功", toast());
        // Order 5 is confirmed at once with no popup, while order 6 has two empty tanks and asks
        // through the popup first.
        at(r, 0).findViewById(R.id.tv_affirm).performClick();
        rows(tab, 6);
        assertEquals("已确认送达", toast());
        assertNull(popup());
        at(r, 0).findViewById(R.id.tv_affirm).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("本单中有2个空罐:", text(popup().getContentView(), R.id.tv_number));
        popup().getContentView().findViewById(R.id.btn_submit).performClick();
        rows(tab);
        // Once tab 1 is empty, its badge is hidden with GONE.
        waitFor(() -> tab.findViewById(R.id.tv_number2).getVisibility() == View.GONE);
        select(tab, 4);
        rows(tab, 0, 1);
        // Tab 4 holds the unpaid orders 0 and 1; closing order 0 after the confirm dialog removes
        // it.
        confirm(at(r, 0).findViewById(R.id.tv_close), "确定关闭该订单？");
        rows(tab, 1);
        assertEquals("订单已关闭", toast());
    }

    @Test
    public void clientOrdersCloseThenDeleteAndSetResult() throws Exception {
        login();
        // The client list takes the client id "201" as its "id" extra and shows that client's
        // orders 0 and 12.
        Activity a = Robolectric.buildActivity(ClientOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientOrderListActivity.class).putExtra("id", "201")).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView r = rows(root, 0, 12);
        assertEquals("待付款 close", state(at(r, 0), at(r, 0)));
        assertEquals("已完成", state(at(r, 1), at(r, 1)));
        // The result stays RESULT_CANCELED until an action succeeds; closing the order sets
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        confirm(at(r, 0).findViewById(R.id.tv_close), "确定关闭该订单？");
        // A closed order stays in the client list, now with the delete button, and deleting it
        // removes it.
        waitFor(() -> "已关闭 delete".equals(state(at(r, 0), at(r, 0))));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        confirm(at(r, 0).findViewById(R.id.tv_delete), "确定删除该订单？");
        rows(root, 12);
        assertEquals("订单已删除", toast());
    }

    @Test
    public void statusDecidesRowLabelAndButtons() throws Exception {
        View tab = ordersTab().getView();
        String[] expected = {"已付款 rob", "配送中 return affirm", "待确认", "已完成", "待付款 close"};
        for (int i = 0; i < expected.length; i++) {
            // Each tab is checked on its first row: expected[i] is tab i's label and buttons.
            select(tab, i);
            String want = expected[i];
            RecyclerView r = tab.findViewById(R.id.recycler);
            waitFor(() -> r.getAdapter().getItemCount() > 0 && want.equals(state(at(r, 0), at(r, 0))));
        }
    }

    @Test
    public void fragmentOpenedOnAStatusSelectsItsTabAndLoadsTheFirstTabOnTap() throws Exception {
        MainActivity main = (MainActivity) ordersTab().getActivity();
        // Argument 4 selects tab position 3, the completed orders, which load at once. Tapping tab
        // 0 afterwards must load the paid orders.
        OrderFragment done = OrderFragment.newInstance(4);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, done).commitNow();
        View tab = done.getView();
        rows(tab, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18);
        assertEquals(3, ((TabLayout) tab.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        select(tab, 0);
        rows(tab, 2, 3, 4);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void badgeCapsAt99() throws Exception {
        // The server's private order list is reached by reflection, and its third entry is
        // appended 100 times. The first badge, 3 before, would reach 103 and is shown capped at
        // 99, while the fourth keeps 12.
        Field f = ApiServer.class.getDeclaredField("orders");
        f.setAccessible(true);
        List<Object> orders = (List<Object>) f.get(server); // 100 more paid orders in the stand-in's own list
        for (int i = 0; i < 100; i++) orders.add(orders.get(2));
        View tab = ordersTab().getView();
        waitFor(() -> "99".equals(text(tab, R.id.tv_number1)));
        assertEquals("12", text(tab, R.id.tv_number4));
    }

    @Test
    public void pagingEndsOnLastPageAndEmptySearchShowsEmptyView() throws Exception {
        View tab = ordersTab().getView();
        select(tab, 3);
        RecyclerView r = rows(tab, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18);
        // Scrolling to the tenth row loads the next page. It holds only orders 19 and 20, so the
        // list grows to 12.
        at(r, 9);
        waitFor(() -> ids(r).size() == 12);
        // Scrolling away and back to the end, with a pause in between, must not append another
        // page after the short last one.
        at(r, 0);
        at(r, 11);
        Thread.sleep(500);
        at(r, 11);
        assertEquals(Arrays.asList(id(19), id(20)), ids(r).subList(10, 12));
        assertEquals(12, ids(r).size());
        SearchView query = tab.findViewById(R.id.query);
        // A search with no match empties the data. The RecyclerView then holds a single empty-view
        // child whose first child reads 暂无数据.
        query.setText("无此餐馆");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(tab);
        waitFor(() -> r.getChildCount() == 1 && "暂无数据".equals(((TextView) ((ViewGroup) r.getChildAt(0)).getChildAt(0)).getText().toString()));
    }
}
