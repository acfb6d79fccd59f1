/*
 * Binds SubmitOrderActivity's RecyclerView, its seven TextViews and its submit button to views
 * found under a root view, and releases them on unbind. The one-argument constructor takes the
 * activity's window decor view as the root. Each lookup is required and keyed by id, with a
 * description naming the field or method for error messages. The submit view is held in a field so
 * that its click listener can be removed later.
 */
package com.jalriria.delivery.haopingan.ui.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    private SubmitOrderActivity target;

    private View view2131231229;

    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvAllTotal = Utils.findRequiredViewAsType(source, R.id.tv_all_total, "field 'mTvAllTotal'", TextView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvShopInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'mTvShopInfo'", TextView.class);
        target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
        view2131231229 = view;
        // Clicks pass through DebouncingOnClickListener, which drops clicks arriving in rapid
        // succession, and doClick forwards the rest to submitClick.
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
        SubmitOrderActivity target = this.target;
        // target is cleared before the fields are, so a second unbind throws here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mTvPrice = null;
        target.mTvDeposit = null;
        target.mTvTotal = null;
        target.mTvAllTotal = null;
        target.mTvShopName = null;
        target.mTvShopInfo = null;
        target.mTvShopAddress = null;

        // Detaching the listener drops the anonymous listener's captured reference to the
        // activity.
        view2131231229.setOnClickListener(null);
        view2131231229 = null;
    }
}
