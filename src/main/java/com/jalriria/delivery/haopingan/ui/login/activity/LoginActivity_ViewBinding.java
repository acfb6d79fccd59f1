/*
 * Connects LoginActivity's annotated fields and click handlers to the views under a given root, by
 * default the window's decor view. The constructor looks up each required view, casts it to the
 * field's type, and wraps each handler in a DebouncingOnClickListener; the views that have a
 * handler are also kept in this object's own fields. unbind reverses this once: it nulls the
 * target's fields, removes the listeners and drops the kept views, and a second call throws.
 */
package com.jalriria.delivery.haopingan.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * These five view fields keep the clickable views so unbind can detach their listeners; only
   * views that have a handler are kept.
   */
  private View view2131231188;

  private View view2131231158;

  private View view2131230775;

  private View view2131230904;

  private View view2131231216;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    target.mLlMobileCode = Utils.findRequiredViewAsType(source, R.id.ll_mobile_code, "field 'mLlMobileCode'", LinearLayout.class);
    target.mLlPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'mLlPsd'", LinearLayout.class);
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    // findRequiredView throws with this description if the id is absent; castView checks the type
    // separately because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_mobile_or_code, "field 'mTvMobileOrCode' and method 'changeClick'");
    target.mTvMobileOrCode = Utils.castView(view, R.id.tv_mobile_or_code, "field 'mTvMobileOrCode'", TextView.class);
    view2131231188 = view;
    // The debouncing listener ignores clicks that arrive right after one it has handled, so rapid
    // taps do not start two logins or two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick();
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'codeClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClick();
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'loginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    // These views have a handler but no field, so only the listener is set and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_forget_psd, "method 'forgetClick'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'registerClick'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes a second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.mLlMobile = null;
    target.mLlMobileCode = null;
    target.mLlPsd = null;
    target.mLlCode = null;
    target.mTvMobileOrCode = null;
    target.mEtMobile = null;
    target.mEtMobileCode = null;
    target.mTvCode = null;
    target.mEtPsd = null;
    target.mEtCode = null;
    target.mBtnLogin = null;

    // Removes each listener before dropping the view, because each listener's closure refers to
    // the activity.
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
