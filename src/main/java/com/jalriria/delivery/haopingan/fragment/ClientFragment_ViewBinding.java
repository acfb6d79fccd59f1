/*
 * Binds ClientFragment's search box. The constructor looks up R.id.query in the inflated view and
 * stores it in mQuery, failing with an exception if the view is missing or not a SearchView.
 * unbind clears both the field and the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.jalriria.delivery.haopingan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.jalriria.delivery.haopingan.R;

public class ClientFragment_ViewBinding implements Unbinder {
   private ClientFragment target;
   
   @UiThread
   public ClientFragment_ViewBinding(ClientFragment target, View source) {
      this.target = target;
      
      target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
   }
   
   @Override
   @CallSuper
   public void unbind() {
      ClientFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      
      target.mQuery = null;
   }
}
