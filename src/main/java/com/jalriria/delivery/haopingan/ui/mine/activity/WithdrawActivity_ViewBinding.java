/*
 * Connects WithdrawActivity's views and click handlers through ButterKnife. The constructor finds
 * the amount field, balance and bank-name texts, title bar and clear icon in the given root view
 * and stores them in the activity's fields. It attaches debounced click listeners that call
 * clearClick, submitClick and bankClick. The three clicked views are kept here so that unbind can
 * detach their listeners. unbind clears all of this and may run only once.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private WithdrawActivity target;

    private View view2131230897;
    private View view2131230778;
    private View view2131230938;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Searches the window's decor view, so every id below must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change that drops one of these ids fails here at binding time.
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        // The clear icon is both a field and a click target, so it is looked up once as a plain
        // View and then cast, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'clearClick'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        view2131230897 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearClick();
            }
        });
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        // The submit button and the bank row are only click targets and not fields, so only their
        // listener owners are stored.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
        view2131230778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank, "method 'bankClick'");
        view2131230938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bankClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here instead of
        // touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMoney = null;
        target.mTvBalance = null;
        target.mTitleView = null;
        target.mIvClear = null;
        target.mTvBankName = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
        view2131230778.setOnClickListener(null);
        view2131230778 = null;
        view2131230938.setOnClickListener(null);
        view2131230938 = null;
    }
}
