/*
 * Binds the views of MineInfoActivity's layout into its fields and sends clicks on four row views
 * to its onViewClicked, which tells the rows apart by the clicked view's id. Construct it only
 * after the activity's layout is set, because every lookup is required and fails on a missing id.
 * unbind reverses all of this and may run only once.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is caught.
   */
  private MineInfoActivity target;

  /**
   * The four clickable rows are kept here only so unbind can detach their listeners; the activity
   * has no fields for them.
   */
  private View rlHeadView;

  private View rlNameView;

  private View rlMobileView;

  private View rlServiceDescView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // With no root given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the stated class, and
    // the quoted text names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'mTvServiceDesc'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvJobPic = Utils.findRequiredViewAsType(source, R.id.iv_job_pic, "field 'mIvJobPic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    rlHeadView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onViewClicked'");
    rlMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_desc, "method 'onViewClicked'");
    rlServiceDescView = view;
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
    MineInfoActivity target = this.target;
    // target is cleared before anything else, so a repeat call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvServiceDesc = null;
    target.mTvCompany = null;
    target.mTvNumber = null;
    target.mIvJobPic = null;

    // Each listener is removed before its reference is dropped, so the rows stop holding handlers
    // that point back to the activity.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlMobileView.setOnClickListener(null);
    rlMobileView = null;
    rlServiceDescView.setOnClickListener(null);
    rlServiceDescView = null;
  }
}
