/*
 * Connects MineFragment to its inflated layout. The constructor looks up four views by id and
 * stores them in the fragment's fields, then finds nine clickable views and gives each one a
 * DebouncingOnClickListener that calls one of the fragment's click methods. Each clickable view is
 * also kept in its own field so unbind() can detach its listener later. unbind() must run once,
 * after the constructor; a second call throws IllegalStateException because target has already
 * been cleared.
 */
package com.jalriria.delivery.haopingan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and nulled by unbind(), which also uses the null
   * to detect a repeated unbind.
   */
  private MineFragment target;

  /**
   * Holds the ll_info view so unbind() can remove its click listener; the fields below do the same
   * for the other eight click targets, in the order the constructor binds them.
   */
  private View view2131230947;

  private View view2131231204;

  private View view2131231215;

  private View view2131231169;

  private View view2131231151;

  private View view2131230939;

  private View view2131231145;

  private View view2131231224;

  private View view2131231137;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The same local view variable is reused for each click target, so it is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'infoClick'");
    view2131230947 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first has finished
    // dispatching, so a fast double tap calls infoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'orderClick'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "method 'receiveClick'");
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'depositClick'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.depositClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "method 'withdrawClick'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bt, "method 'butieClick'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butieClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_me, "method 'callClick'");
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'settingClick'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice, "method 'adviceClick'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adviceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against unbinding twice: target is null only after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding the destroyed hierarchy; any code
    // that touches them after this sees null.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mRefresh = null;

    // Each listener is detached before its field is cleared, so the view no longer refers back to
    // the fragment through the anonymous listener.
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
  }
}
