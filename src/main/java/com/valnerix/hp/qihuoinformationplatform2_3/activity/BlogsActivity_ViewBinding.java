package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BlogsActivity's title, back button, list and refresh layout. A click on ac_back calls
 * onViewClicked, which finishes the activity.
 */
public class BlogsActivity_ViewBinding implements Unbinder {
  private BlogsActivity target;

  private View acBackView;

  @UiThread
  public BlogsActivity_ViewBinding(final BlogsActivity target, View source) {
    this.target = target;

    View view;
    target.acTitle = Utils.findRequiredViewAsType(source, R.id.ac_title, "field 'acTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_back, "field 'acBack' and method 'onViewClicked'");
    target.acBack = Utils.castView(view, R.id.ac_back, "field 'acBack'", ImageView.class);
    // Held so unbind can remove the listener; the target's acBack field is cleared separately.
    acBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.discoverRecycler = Utils.findRequiredViewAsType(source, R.id.discover_recycler, "field 'discoverRecycler'", RecyclerView.class);
    target.discoverSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discover_SmartRefreshLayout, "field 'discoverSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acTitle = null;
    target.acBack = null;
    target.discoverRecycler = null;
    target.discoverSmartRefreshLayout = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    acBackView.setOnClickListener(null);
    acBackView = null;
  }
}
