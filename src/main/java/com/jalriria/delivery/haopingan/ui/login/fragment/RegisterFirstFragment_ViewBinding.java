/*
 * Binds the views of a registration form layout to the fields of a RegisterFirstFragment and
 * routes their clicks to its handler methods, using Butter Knife's lookup helpers. The constructor
 * fills the target's view fields and attaches click listeners, keeping a private reference to each
 * clicked view. unbind later nulls the target's fields, detaches every listener and drops those
 * references, and may be called only once per binding.
 */
package com.jalriria.delivery.haopingan.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class RegisterFirstFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private RegisterFirstFragment target;

  /**
   * The view fields are kept only so unbind can detach the listener set on each; nothing else
   * reads them.
   */
  private View tvCodeView;

  private View tvArrayView;

  private View tvCompanyView;

  private View ivNumberView;

  private View ivCardFrontView;

  private View ivCardBackView;

  private View btnNextView;

  private View tvAgreeView;

  private View tvYsView;

  /**
   * Must run on the UI thread with source already inflated; every lookup is required, so a layout
   * lacking any of these ids makes construction throw instead of leaving a null field.
   */
  @UiThread
  public RegisterFirstFragment_ViewBinding(final RegisterFirstFragment target, View source) {
    this.target = target;

    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    View view;
    // The description string is only used to build the error message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'codeClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the current one
    // has been dispatched, so a fast double tap calls codeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClick();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_array, "field 'mTvArray' and method 'arrayClick'");
    target.mTvArray = Utils.castView(view, R.id.tv_array, "field 'mTvArray'", TextView.class);
    tvArrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'companyClick'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyClick();
      }
    });
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    // The three image views all call onViewClicked with the clicked view, so the fragment must
    // tell them apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.iv_number, "field 'mIvNumber' and method 'onViewClicked'");
    target.mIvNumber = Utils.castView(view, R.id.iv_number, "field 'mIvNumber'", ImageView.class);
    ivNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onViewClicked'");
    target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
    ivCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onViewClicked'");
    target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button and the two text links only need a click handler, so they get no field in
    // the target and are held only here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'agreeClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'ysClick'");
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ysClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field means a second unbind call finds null and
    // throws instead of running twice.
    RegisterFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the fragment outlive its view hierarchy without
    // keeping those views reachable.
    target.mEtMobile = null;
    target.mTvCode = null;
    target.mEtCode = null;
    target.mEtName = null;
    target.mEtCard = null;
    target.mTvArray = null;
    target.mTvCompany = null;
    target.mCbAgree = null;
    target.mEtNumber = null;
    target.mIvNumber = null;
    target.mIvCardFront = null;
    target.mIvCardBack = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the fragment reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvArrayView.setOnClickListener(null);
    tvArrayView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    ivNumberView.setOnClickListener(null);
    ivNumberView = null;
    ivCardFrontView.setOnClickListener(null);
    ivCardFrontView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
  }
}
