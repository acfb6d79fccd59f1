/*
 * Binds HomeFragment's title bar. The constructor looks up R.id.titleView in the inflated view and
 * stores it in mTitleView, failing with an exception if the view is missing or not a TitleView.
 * unbind clears the field and the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.jalriria.delivery.haopingan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;

public class HomeFragment_ViewBinding implements Unbinder {
   private HomeFragment target;
   
   @UiThread
   public HomeFragment_ViewBinding(HomeFragment target, View source) {
      this.target = target;
      
      target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
   }
   
   @Override
   @CallSuper
   public void unbind() {
      HomeFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      
      target.mTitleView = null;
   }
}
