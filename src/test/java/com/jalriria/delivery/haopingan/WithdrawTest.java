/*
 * Runs the withdrawal and subsidy screens against the test server after login, checking screen
 * text, list rows and the user record the server keeps. Withdrawal starts from a 1000.0 balance
 * and covers editing the bank card, the over-balance hint, and a submit that leaves 700.0. It also
 * covers the records list, a request the server refuses with a dialog, and the input filter on the
 * amount. The subsidy test spends 3600.0 in two steps down to zero.
 */
package com.jalriria.delivery.haopingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.ui.mine.activity.BankEditActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineBTActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineBTSubmitActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.WithdrawActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.WithdrawListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 20 and 21: withdrawal with its bank card and records, the subsidy; the 601 dialog and the money filter. */
public class WithdrawTest extends AppTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reuses the given intent with its extras, such as one taken from nextStarted, points it at
     * cls, then builds the screen through setup.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Returns only once the balance line shows 1000.0, so the balance request has been answered.
     */
    private static WithdrawActivity withdraw() throws Exception {
        login();
        WithdrawActivity w = open(WithdrawActivity.class, new Intent());
        waitFor(() -> text(w, R.id.tv_balance).equals("可用余额1000.0元"));
        return w;
    }

    /**
     * Scrolls to the row and runs the main looper so its view holder exists, then joins the texts
     * of the given views with single spaces.
     */
    private static String row(Activity a, int position, int... ids) {
        RecyclerView r = a.findViewById(R.id.recycler);
        r.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View v = r.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(((TextView) v.findViewById(id)).getText()).append(' ');
        return s.toString().trim();
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void withdrawWithBankCardHintAndRecords() throws Exception {
        WithdrawActivity w = withdraw();
        // The card line is the bank name followed by the account's last four digits, as the later
        // change to 6222000011112222 showing (2222) confirms.
        assertEquals("中国银行(3445)", text(w, R.id.tv_bank_name));

        click(w, R.id.ll_bank);
        Intent edit = nextStarted();
        BankEditActivity bank = open(BankEditActivity.class, edit);
        assertEquals("张师傅 北京朝阳支行 中国银行", text(bank, R.id.et_name) + " " + text(bank, R.id.et_adress) + " " + text(bank, R.id.et_bank_address));
        ((TextView) bank.findViewById(R.id.et_number)).setText("6222000011112222");
        ((TextView) bank.findViewById(R.id.et_bank_address)).setText("工商银行");
        click(bank, R.id.btn_submit);
        waitFor(bank::isFinishing);
        assertEquals("6222000011112222 工商银行", server.user(PHONE).getString("bankAccount") + " " + server.user(PHONE).getString("bankName"));
        // The edit screen's result is handed back so the withdrawal screen rebuilds its card line.
        shadowOf(w).receiveResult(edit, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        assertEquals("工商银行(2222)", text(w, R.id.tv_bank_name));

        EditText money = w.findViewById(R.id.et_money);
        // One cent over the 1000.0 balance turns the balance line into a red warning and shows the
        // clear button; exactly 1000 is still accepted.
        money.setText("1000.01");
        assertEquals("金额已超过可提现金额", text(w, R.id.tv_balance));
        assertEquals(UIUtil.getColor(R.color.def_red), ((TextView) w.findViewById(R.id.tv_balance)).getCurrentTextColor());
        assertEquals(View.VISIBLE, w.findViewById(R.id.iv_clear).getVisibility());
        click(w, R.id.iv_clear);
        assertEquals("可用余额1000.0元", text(w, R.id.tv_balance));
        assertEquals(View.GONE, w.findViewById(R.id.iv_clear).getVisibility());
        money.setText("1000");
        assertEquals("可用余额1000.0元", text(w, R.id.tv_balance));

        w.findViewById(R.id.base_tv_right).performClick();
        Intent records = nextStarted();
        money.setText("300");
        click(w, R.id.btn_submit);
        waitFor(w::isFinishing);
        assertEquals("提现申请已提交", toast());
        // 1000.0 less the 300 withdrawn leaves 700.0 on the server's user.
        assertEquals(700.0, server.user(PHONE).getDoubleValue("withdrawMoney"), 0);

        WithdrawListActivity list = open(WithdrawListActivity.class, records);
        // The new 300.0 request comes first, still pending, ahead of three earlier records.
        waitFor(() -> rows(list) == 4);
        assertEquals("处理中 提现金额：300.0", row(list, 0, R.id.tv_money, R.id.tv_balance));
        assertEquals("处理中 提现驳回 提现成功", row(list, 1, R.id.tv_money) + " " + row(list, 2, R.id.tv_money) + " " + row(list, 3, R.id.tv_money));
    }

    @Test
    public void overTheLimitShowsTheServersMessage() throws Exception {
        WithdrawActivity w = withdraw();
        EditText money = w.findViewById(R.id.et_money);
        // Over the shown balance, submitting shows a toast and opens no dialog.
        money.setText("1000.5");
        click(w, R.id.btn_submit);
        assertEquals("提现金额超限", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Withdrawing 800 straight through the api leaves 200 on the server while the screen still
        // shows 1000.0. A 500 request then passes the screen's check, and the server refuses it,
        // which the dialog reports.
        assertEquals("200", api("distribute/savecashapplication", "withdrawNum", "800").getString("code"));
        money.setText("500");
        click(w, R.id.btn_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提现金额超出可提现余额¥200.00", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog offers only its positive button. That button closes the dialog without
        // finishing the screen or changing the 200 on the server.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(w.isFinishing());
        assertEquals(200.0, server.user(PHONE).getDoubleValue("withdrawMoney"), 0);
    }

    @Test
    public void moneyFilterKeepsDigitsOnePointTwoDecimals() throws Exception {
        EditText money = withdraw().findViewById(R.id.et_money);
        // Each input is typed one character at a time and the second value is what must remain: a
        // third decimal, a second point, a leading point and any character but a digit are
        // dropped.
        String[][] typed = {{"12.345", "12.34"}, {"1.2.3", "1.23"}, {".5", "5"}, {"8a-,9", "89"}, {"0.05", "0.05"}};
        for (String[] t : typed) {
            money.setText("");
            for (char c : t[0].toCharArray()) money.getText().append(c);
            assertEquals(t[0], t[1], money.getText().toString());
        }
        Editable e = money.getText();
        // Edits in the middle are checked on the whole result. A point at index 1 would give
        // 1.234, with three decimals, and is refused. A point at index 2 gives 12.34 and is kept.
        // Replacing 12 with a letter changes nothing.
        e.replace(0, e.length(), "1234");
        e.insert(1, ".");
        assertEquals("1234", e.toString());
        e.insert(2, ".");
        assertEquals("12.34", e.toString());
        e.replace(0, 2, "x");
        assertEquals("12.34", e.toString());
    }

    @Test
    public void subsidyFrom3000OnIsSubmittedAndRecordsReload() throws Exception {
        login();
        MineBTActivity bt = open(MineBTActivity.class, new Intent());
        // The subsidy balance starts at 3600.0 with ten records.
        waitFor(() -> text(bt, R.id.tv_money).equals("¥3600.0"));
        assertEquals("提现", text(bt, R.id.tv_tx));
        waitFor(() -> rows(bt) == 10);
        assertEquals("老北京火锅 +¥300.0 余额¥3600.0", row(bt, 0, R.id.tv_name, R.id.tv_price, R.id.tv_total));

        // First 600 is typed, leaving 3000.0; then the all button fills in the whole 3000.0,
        // leaving 0.0. Each wait looks for the balance to leave its old value once the result is
        // passed back.
        String[] inputs = {"600", null};
        for (String input : inputs) {
            click(bt, R.id.tv_tx);
            Intent submit = nextStarted();
            MineBTSubmitActivity s = open(MineBTSubmitActivity.class, submit);
            if (input == null) {
                assertEquals("可提现金额：¥3000.0", text(s, R.id.tv_money));
                click(s, R.id.tv_all);
                assertEquals("3000.0", text(s, R.id.et_money));
            } else ((TextView) s.findViewById(R.id.et_money)).setText(input);
            click(s, R.id.btn_submit);
            waitFor(s::isFinishing);
            shadowOf(bt).receiveResult(submit, shadowOf(s).getResultCode(), null);
            waitFor(() -> !text(bt, R.id.tv_money).equals(input == null ? "¥3000.0" : "¥3600.0"));
        }
        // Below 3000 the button shows a threshold note instead, and the final tap starts nothing.
        assertEquals("¥0.0 满3000可提现", text(bt, R.id.tv_money) + " " + text(bt, R.id.tv_tx));
        assertEquals("补贴提现 -¥3000.0 处理中", row(bt, 0, R.id.tv_name, R.id.tv_price, R.id.tv_status));
        assertEquals(0.0, server.user(PHONE).getDoubleValue("balanceSubsidy"), 0);
        click(bt, R.id.tv_tx);
        assertNull(nextStarted());
    }
}
