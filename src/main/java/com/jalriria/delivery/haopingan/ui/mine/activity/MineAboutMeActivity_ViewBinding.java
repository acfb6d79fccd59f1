/*
 * Binds MineAboutMeActivity's two text views and three click handlers to views under a root view,
 * and releases them in unbind. The version text is both a bound field and a click target, so it is
 * found once and then cast. The agreement and privacy views are kept only so their listeners can
 * be removed later.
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

public class MineAboutMeActivity_ViewBinding implements Unbinder {
  private MineAboutMeActivity target;

  private View tvCodeView;

  private View tvAgreeView;

  private View tvPrivacyView;

  @UiThread
  public MineAboutMeActivity_ViewBinding(MineAboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAboutMeActivity_ViewBinding(final MineAboutMeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // This click calls the no-argument onViewClicked, which runs the upgrade check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
    // The agreement and privacy clicks pass the clicked view on, so the one-argument onViewClicked
    // can choose the page by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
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
    MineAboutMeActivity target = this.target;
    // A second unbind throws, since the first one set target to null. Each of the three kept views
    // has its listener removed before being released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCode = null;
    target.mTvContent = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
