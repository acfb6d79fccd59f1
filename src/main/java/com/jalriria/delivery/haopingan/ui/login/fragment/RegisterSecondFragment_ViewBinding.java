/*
 * Binds the title bar, login button and two password fields of a RegisterSecondFragment layout and
 * sends login button clicks to loginClick; unbind clears those fields and detaches the listener
 * once.
 */
package com.jalriria.delivery.haopingan.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;

public class RegisterSecondFragment_ViewBinding implements Unbinder {
  private RegisterSecondFragment target;

  /**
   * Held only so unbind can remove the click listener, whose anonymous class captures target.
   */
  private View btnLoginView;

  @UiThread
  public RegisterSecondFragment_ViewBinding(final RegisterSecondFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    View view;
    // Required lookup: a layout without this id makes the constructor throw, and the message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'loginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    target.mEtPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_psd_again, "field 'mEtPsdAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSecondFragment target = this.target;
    // Taking and clearing target first makes a second unbind call throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBtnLogin = null;
    target.mEtPsd = null;
    target.mEtPsdAgain = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
