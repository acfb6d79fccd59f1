/*
 * Fills DepositListActivity's mTabLayout from R.id.tabLayout in a source view, by default the
 * activity window's decor view, and clears it again on unbind. findRequiredViewAsType throws if
 * the view is missing or of another type.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class DepositListActivity_ViewBinding implements Unbinder {
  private DepositListActivity target;

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than clear twice.
    this.target = null;

    target.mTabLayout = null;
  }
}
