/*
 * Binds the single title view of a nested-list row holder; unbind clears it and throws if called a
 * second time.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class HomePageItme24Adapter$BaseHolder_ViewBinding implements Unbinder {
  private HomePageItme24Adapter.BaseHolder target;

  @UiThread
  public HomePageItme24Adapter$BaseHolder_ViewBinding(HomePageItme24Adapter.BaseHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming homePageItem24Title when source has no TextView with that id.
    target.homePageItem24Title = Utils.findRequiredViewAsType(source, R.id.home_page_item24_title, "field 'homePageItem24Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageItme24Adapter.BaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageItem24Title = null;
  }
}
