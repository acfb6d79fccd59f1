/*
 * Wires BankEditActivity's four text fields and its submit button to views found under a root
 * view, and releases them in unbind. Each field is looked up by its layout id and cast to
 * EditText. The submit button's debounced click calls saveClick.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalriria.delivery.haopingan.R;

public class BankEditActivity_ViewBinding implements Unbinder {
  private BankEditActivity target;

  private View btnSubmitView;

  @UiThread
  public BankEditActivity_ViewBinding(BankEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankEditActivity_ViewBinding(final BankEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'mEtAddress'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    // The view with id et_bank_address is bound to mEtBankName, matching that field's annotation,
    // so it is the input that init fills from the bean's bank name.
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'saveClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankEditActivity target = this.target;
    // A repeated unbind throws because target is already null. Otherwise the fields are cleared
    // and the button loses its listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtAddress = null;
    target.mEtNumber = null;
    target.mEtBankName = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
