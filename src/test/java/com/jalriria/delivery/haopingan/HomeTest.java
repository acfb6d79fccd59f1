/*
 * Logs in, opens MainActivity and checks HomeFragment's notice text and seven figure fields. It
 * also checks a news list that grows from 11 to 14 rows when scrolled and then stops, and the
 * intents started by the more link, news rows and deposit tiles. The order tiles instead switch to
 * the Orders tab with a status tab selected. open() waits until the first answers have filled the
 * list, the notices and the total count before any test asserts.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalriria.delivery.haopingan.fragment.HomeFragment;
import com.jalriria.delivery.haopingan.fragment.OrderFragment;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 8: the Home tab's figures, notices and paged news, and where its rows and tiles lead. */
public class HomeTest extends AppTestCase {
    private MainActivity main;
    private RecyclerView news;

    private void open() throws Exception {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        news = fragment(HomeFragment.class).getView().findViewById(R.id.recycler);
        waitFor(() -> news.getAdapter().getItemCount() == 11 && text(R.id.tv_notice).length() > 0 && text(R.id.tv_all_count).length() > 0);
    }

    private View row(int position) {
        news.scrollToPosition(position);
        // Waits for the holder rather than reading it at once, since layout after the scroll may
        // need more idling.
        waitFor(() -> news.findViewHolderForAdapterPosition(position) != null);
        return news.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Fragment fragment(Class<?> cls) {
        // First attached fragment of the class, or null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        return null;
    }

    private Intent web(String url) {
        // Consumes the next started intent, so each call checks a different one.
        Intent intent = nextStarted();
        assertEquals(WebInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        return intent;
    }

    @Test
    public void showsFiguresNoticesAndPagedNews() throws Exception {
        open();
        // The notices are joined into one text with no separator.
        assertEquals("关于春节期间配送安排的通知钢瓶安全检查通知配送员补贴发放通知", text(R.id.tv_notice));
        // One assertion over all seven fields, so a failure shows every value at once.
        assertEquals("145.00 2220.00 17 3 2 1300.00 400.00", String.join(" ", text(R.id.tv_money), text(R.id.tv_all_money),
                text(R.id.tv_all_count), text(R.id.tv_new), text(R.id.tv_ing), text(R.id.tv_cash), text(R.id.tv_wait_cash)));
        // Scrolling far past the end loads the next page: 11 rows become 14.
        news.scrollBy(0, 100000);
        waitFor(() -> news.getAdapter().getItemCount() == 14);
        news.scrollBy(0, 100000);
        // Idles for 500 ms after a second scroll past the end; the count must stay 14, so no
        // further page loads.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(14, news.getAdapter().getItemCount());
        assertEquals("燃气安全知识第1期", ((TextView) row(13).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void newsRowAndMoreOpenTheirPages() throws Exception {
        open();
        click(main, R.id.tv_more);
        // The more link carries no "bean" bundle; a news row's bundle holds its id, "2" for row 2.
        assertNull(web(WebViewUrl.NEWS_LIST).getBundleExtra("bean"));
        row(2).performClick();
        assertEquals("2", web(WebViewUrl.NEWS_DETAILS).getBundleExtra("bean").getString("id"));
    }

    @Test
    public void depositTilesOpenTheDepositPageAtTheirPosition() throws Exception {
        open();
        click(main, R.id.ll_deposit);
        // ll_deposit opens the deposit page with type "1", ll_wait_deposit with type "0".
        assertEquals("1", web(WebViewUrl.DEPOSIT_LIST).getBundleExtra("bean").getString("type"));
        click(main, R.id.ll_wait_deposit);
        assertEquals("0", web(WebViewUrl.DEPOSIT_LIST).getBundleExtra("bean").getString("type"));
    }

    @Test
    public void orderTilesOpenTheOrdersTabOnTheirStatus() throws Exception {
        open();
        Fragment orders = fragment(OrderFragment.class);
        TabLayout tabs = orders.getView().findViewById(R.id.tabLayout);
        // ll_ing shows the Orders tab on status tab 1 and hides Home.
        click(main, R.id.ll_ing);
        assertFalse(orders.isHidden());
        assertTrue(fragment(HomeFragment.class).isHidden());
        assertEquals(1, tabs.getSelectedTabPosition());
        click(main, R.id.tab_home);
        // After returning Home, ll_new must move the status tabs back to 0 rather than keep 1.
        click(main, R.id.ll_new);
        assertFalse(orders.isHidden());
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
