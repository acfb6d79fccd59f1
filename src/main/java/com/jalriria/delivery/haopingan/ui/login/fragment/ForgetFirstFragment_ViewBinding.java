/*
 * Connects ForgetFirstFragment's fields and click handlers to views found by id in the given root;
 * the findRequired calls fail if a view is missing or has the wrong type. tv_code both fills
 * mTvCode and calls codeClick, while btn_next only calls nextClick. The listener views are kept so
 * unbind can detach them. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.jalriria.delivery.haopingan.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class ForgetFirstFragment_ViewBinding implements Unbinder {
  private ForgetFirstFragment target;

  private View tvCodeView;

  private View btnNextView;

  @UiThread
  public ForgetFirstFragment_ViewBinding(final ForgetFirstFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'codeClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores a repeated tap that arrives before the current click has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClick();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mTvCode = null;
    target.mEtCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
