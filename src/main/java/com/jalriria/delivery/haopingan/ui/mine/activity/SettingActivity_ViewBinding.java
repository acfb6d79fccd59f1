/*
 * Binds SettingActivity's cache-size label into its field and sends clicks on five views to its
 * onViewClicked, which dispatches on the view id. Every lookup is required, so construction fails
 * if the layout lacks any of these ids. unbind nulls the field, removes the five listeners and may
 * be called only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These five views are held only so unbind can remove their click listeners.
   */
  private View tvChangeView;

  private View tvUpdateView;

  private View llCacheView;

  private View btnLogoutView;

  private View tvAboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // When no root is supplied, lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Throws if tv_cache is missing or is not a TextView, and the quoted label names the field in
    // that error.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    // Each view gets a debouncing listener, so fast repeat taps are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran; target is cleared at once so any repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCache = null;

    // Detaching the listener before dropping the reference stops the view from holding a handler
    // that points back to the activity.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
