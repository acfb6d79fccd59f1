/*
 * Wires OrderDetailActivity's view fields and button clicks to the views under a given root, and
 * clears them again. The one-argument constructor uses the activity's window decor view as that
 * root. The two-argument one looks up the recycler and five buttons and fails if any required view
 * is missing. It gives each button a debouncing listener that calls onViewClicked. The buttons are
 * also kept here so unbind can remove their listeners; unbind works once, and a second call
 * throws.
 */
package com.jalriria.delivery.haopingan.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later calls use to detect that the bindings are already cleared.
   */
  private OrderDetailActivity target;

  private View robView;
  private View returnView;
  private View affirmView;
  private View deleteView;
  private View closeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is missing or is not of the
    // expected type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rob, "field 'mTvRob' and method 'onViewClicked'");
    target.mTvRob = Utils.castView(view, R.id.tv_rob, "field 'mTvRob'", TextView.class);
    robView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = Utils.castView(view, R.id.tv_return, "field 'mTvReturn'", TextView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the check above.
    this.target = null;

    target.mRecycler = null;
    target.mTvRob = null;
    target.mTvReturn = null;
    target.mTvAffirm = null;
    target.mTvDelete = null;
    target.mTvClose = null;

    // Removing the listeners drops their references to the activity, so the button views no longer
    // keep it reachable.
    robView.setOnClickListener(null);
    robView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
