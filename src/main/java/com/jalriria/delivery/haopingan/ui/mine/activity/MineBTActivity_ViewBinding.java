/*
 * Connects MineBTActivity's annotated fields and click method to views in a layout. The
 * constructor looks up tv_money and tv_tx and assigns them to the activity. It then attaches a
 * debouncing listener to tv_tx that calls onViewClicked. unbind reverses this.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class MineBTActivity_ViewBinding implements Unbinder {
    private MineBTActivity target;

    private View view2131231236;

    @UiThread
    public MineBTActivity_ViewBinding(MineBTActivity target) {
        // The one-argument form searches the activity's whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineBTActivity_ViewBinding(final MineBTActivity target, View source) {
        this.target = target;

        View view;
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tx, "field 'mTvTx' and method 'onViewClicked'");
        target.mTvTx = Utils.castView(view, R.id.tv_tx, "field 'mTvTx'", TextView.class);
        // The clicked view is kept so unbind can remove its listener later.
        view2131231236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineBTActivity target = this.target;
        // target doubles as the bound flag, so a second unbind call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMoney = null;
        target.mTvTx = null;

        view2131231236.setOnClickListener(null);
        view2131231236 = null;
    }
}
