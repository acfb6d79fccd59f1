/*
 * Logs in, opens MainActivity on the Clients tab and drives ClientFragment's list through its
 * adapter data and drawn rows. The first test checks paging from the first ten rows to twelve, a
 * phone-number search and its clear, and the intent for a client page. The second test feeds
 * results back from a client page. A cancel leaves the list idle, an OK without data reloads it
 * with the search box text, and an OK with data switches to the Orders tab. Each test destroys its
 * MainActivity afterwards.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.base.view.SearchView;
import com.jalriria.delivery.haopingan.fragment.ClientFragment;
import com.jalriria.delivery.haopingan.fragment.OrderFragment;
import com.jalriria.delivery.haopingan.fragment.bean.ClientListBean;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 12: the Clients tab (list, search and clear, paging, client page and its result). */
public class ClientTest extends AppTestCase {
    /**
     * Kept so destroy() can end the activity; null if tab() failed before building it.
     */
    private ActivityController<MainActivity> main;
    private RecyclerView list;

    @After
    public void destroy() {
        if (main != null) main.destroy();
    }

    /**
     * Fails with AssertionError when no ClientFragment is attached; otherwise it also sets list
     * and returns the fragment's root view for the search box and refresh layout.
     */
    private View tab() throws Exception {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_client);
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            if (f instanceof ClientFragment) {
                list = ((ClientFragment) f).getRecyclerView();
                return f.getView();
            }
        throw new AssertionError();
    }

    @SuppressWarnings("unchecked")
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, so rows not on screen count too.
        for (ClientListBean c : ((com.base.adapter.BaseLoadAdapter<ClientListBean>) list.getAdapter()).getData()) names.add(c.resName);
        return names;
    }

    private void waitNames(String... names) {
        // Order and length must both match.
        waitFor(() -> names().equals(Arrays.asList(names)));
    }

    private View row(int position) {
        list.scrollToPosition(position);
        // Idling lays out the scrolled list; without it the holder lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesSearchesClearsAndOpensClientPage() throws Exception {
        View tab = tab();
        waitFor(() -> names().size() >= 10);
        assertEquals("川味餐厅 积分0 钢瓶1", text(row(0), R.id.tv_name) + " " + text(row(0), R.id.tv_integral) + " " + text(row(0), R.id.tv_count));
        assertEquals("湘味火锅", text(row(9), R.id.tv_name));
        // Twelve names means the second page has arrived; this is awaited after the scroll to row
        // 9.
        waitFor(() -> names().size() == 12);
        assertEquals("老北京火锅", text(row(11), R.id.tv_name));

        SearchView query = tab.findViewById(R.id.query);
        query.setText("13910010005");
        // Fires the keyboard's search action directly; setText alone does not search, which the
        // second test relies on.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitNames("川味面馆");
        // A touch release 2 pixels from the right edge; the asserts require it to empty the box
        // and bring back the unfiltered list.
        query.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, query.getWidth() - 2, 5, 0));
        assertEquals("", query.getText().toString());
        // Row 1 tells the reloaded full list apart from the leftover search result.
        waitFor(() -> names().size() >= 10 && names().get(1).equals("湘味餐厅"));

        row(1).performClick();
        Intent page = nextStarted();
        assertEquals(WebInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(WebViewUrl.CLIENT_DETAILS, page.getStringExtra("url"));
        // Row 1's client carries id "202" in the "bean" bundle.
        assertEquals("202", page.getBundleExtra("bean").getString("id"));
    }

    /** Opens the first client's page and has it return this result. */
    private void result(int code, Intent data) {
        row(0).performClick();
        // Hands the started intent back so the result is matched to the request that opened the
        // client page.
        shadowOf(main.get()).receiveResult(nextStarted(), code, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clientPageResultReloadsListOrOpensOrders() throws Exception {
        View tab = tab();
        waitFor(() -> names().size() >= 10);
        ((SearchView) tab.findViewById(R.id.query)).setText("面馆");
        result(Activity.RESULT_CANCELED, null);
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.refresh)).isRefreshing());
        result(Activity.RESULT_OK, null);
        // The OK reload picks up the box text: four matching clients.
        waitNames("川味面馆", "湘味面馆", "粤式面馆", "老北京面馆");

        result(Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            assertEquals(f.getClass().getSimpleName(), f instanceof OrderFragment, !f.isHidden());
    }
}
