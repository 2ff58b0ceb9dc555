/*
 * Finds the required main_bottomTabBar view and assigns it to MainActivity's field; unbind clears
 * that field once and throws if called again.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjm.bottomtabbar.BottomTabBar;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // No click listener is attached here, so no view reference needs to be kept for unbind.
    target.mainBottomTabBar = Utils.findRequiredViewAsType(source, R.id.main_bottomTabBar, "field 'mainBottomTabBar'", BottomTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBottomTabBar = null;
  }
}
