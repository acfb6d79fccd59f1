/*
 * Connects MineBTSubmitActivity's fields and its single click method to views. Two fields,
 * et_money and tv_money, are assigned directly. Both tv_all and btn_submit get debouncing
 * listeners that call the same onViewClicked, passing the tapped view so its switch can tell them
 * apart. unbind clears the fields, detaches both listeners and drops the view references.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class MineBTSubmitActivity_ViewBinding implements Unbinder {
    private MineBTSubmitActivity target;

    private View view2131231143;

    private View view2131230778;

    @UiThread
    public MineBTSubmitActivity_ViewBinding(MineBTSubmitActivity target) {
        // With no source view given, lookups run against the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineBTSubmitActivity_ViewBinding(final MineBTSubmitActivity target, View source) {
        this.target = target;

        View view;
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        // No field holds tv_all, so this reference is the only handle unbind has for removing its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        view2131231143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 through is what lets the activity switch on the view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131230778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineBTSubmitActivity target = this.target;
        // A null target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMoney = null;
        target.mTvMoney = null;

        view2131231143.setOnClickListener(null);
        view2131231143 = null;
        view2131230778.setOnClickListener(null);
        view2131230778 = null;
    }
}
