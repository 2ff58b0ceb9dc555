/*
 * Binds the list, refresh layout and progress bar of a DiscoverPageFragment to their views by id,
 * and unbind nulls them again.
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

public class DiscoverPageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws.
   */
  private DiscoverPageFragment target;

  @UiThread
  public DiscoverPageFragment_ViewBinding(DiscoverPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another class; no listeners
    // are set, so unbind has nothing to detach.
    target.homePageRecycler = Utils.findRequiredViewAsType(source, R.id.home_page_recycler, "field 'homePageRecycler'", RecyclerView.class);
    target.homePageSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_page_smartRefreshLayout, "field 'homePageSmartRefreshLayout'", SmartRefreshLayout.class);
    target.homePb = Utils.findRequiredViewAsType(source, R.id.home_pb, "field 'homePb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageRecycler = null;
    target.homePageSmartRefreshLayout = null;
    target.homePb = null;
  }
}
