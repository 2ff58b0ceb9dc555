/*
 * Connects a FuturesInformationActivity to views found under a given root view: the tab layout,
 * view pager and back image are stored in the activity's fields, and taps on the back image call
 * onViewClicked through a debouncing listener. unbind clears the fields and the listener once, and
 * throws if called again.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class FuturesInformationActivity_ViewBinding implements Unbinder {
  private FuturesInformationActivity target;

  private View acBackView;

  @UiThread
  public FuturesInformationActivity_ViewBinding(final FuturesInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.discoverTabLayout = Utils.findRequiredViewAsType(source, R.id.discover_TabLayout, "field 'discoverTabLayout'", TabLayout.class);
    target.discoverViewPager = Utils.findRequiredViewAsType(source, R.id.discover_viewPager, "field 'discoverViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ac_back, "field 'acBack' and method 'onViewClicked'");
    target.acBack = Utils.castView(view, R.id.ac_back, "field 'acBack'", ImageView.class);
    // Held apart from the activity's field so unbind can still remove the listener after nulling
    // that field.
    acBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturesInformationActivity target = this.target;
    // Bindings can be cleared only once; target becomes null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverTabLayout = null;
    target.discoverViewPager = null;
    target.acBack = null;

    acBackView.setOnClickListener(null);
    acBackView = null;
  }
}
