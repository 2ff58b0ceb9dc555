/*
 * Connects HomePageFragment's progress bar, list and refresh layout fields to the inflated layout
 * by id, and fails at once if any of the three ids is missing. unbind nulls those three fields
 * again and throws if called a second time.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null here means the bindings were already released.
   */
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.homePageRecycler = Utils.findRequiredViewAsType(source, R.id.home_page_recycler, "field 'homePageRecycler'", RecyclerView.class);
    target.homePageSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_page_smartRefreshLayout, "field 'homePageSmartRefreshLayout'", SmartRefreshLayout.class);
    target.homePb = Utils.findRequiredViewAsType(source, R.id.home_pb, "field 'homePb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageRecycler = null;
    target.homePageSmartRefreshLayout = null;
    target.homePb = null;
  }
}
