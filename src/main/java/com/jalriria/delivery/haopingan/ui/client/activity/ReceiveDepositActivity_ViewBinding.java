/*
 * Connects ReceiveDepositActivity's two summary TextViews and its submit button to views found
 * under a root view, and undoes that on unbind. The one-argument constructor uses the activity's
 * window decor view as the root. The two-argument constructor fills the fields and attaches a
 * debouncing click listener that calls submitClick. The submit view is kept in a field so that
 * unbind can detach the listener.
 */
package com.jalriria.delivery.haopingan.ui.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class ReceiveDepositActivity_ViewBinding implements Unbinder {
    private ReceiveDepositActivity target;

    private View view2131231229;

    @UiThread
    public ReceiveDepositActivity_ViewBinding(ReceiveDepositActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveDepositActivity_ViewBinding(final ReceiveDepositActivity target, View source) {
        this.target = target;

        View view;
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_numer, "field 'mTvNumber'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
        view2131231229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveDepositActivity target = this.target;
        // target is cleared before the fields are, so a second unbind call fails this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNumber = null;
        target.mTvTotal = null;

        view2131231229.setOnClickListener(null);
        view2131231229 = null;
    }
}
