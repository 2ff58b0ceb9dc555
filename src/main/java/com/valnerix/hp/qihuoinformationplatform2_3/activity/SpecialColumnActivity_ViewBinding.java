/*
 * Connects SpecialColumnActivity's view fields and its back-icon click to views found in a given
 * root view, and undoes this on unbind. The constructor looks up each id, stores the typed view in
 * the activity's field, and sends clicks on the back view to onViewClicked. unbind clears those
 * fields and the listener, and it may be called only once per binding.
 */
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

public class SpecialColumnActivity_ViewBinding implements Unbinder {
  private SpecialColumnActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's own field has
   * been cleared.
   */
  private View acBackView;

  @UiThread
  public SpecialColumnActivity_ViewBinding(final SpecialColumnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type, so a mismatched layout fails at bind time.
    target.acTitle = Utils.findRequiredViewAsType(source, R.id.ac_title, "field 'acTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_back, "field 'acBack' and method 'onViewClicked'");
    target.acBack = Utils.castView(view, R.id.ac_back, "field 'acBack'", ImageView.class);
    acBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onViewClicked once.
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
    SpecialColumnActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acTitle = null;
    target.acBack = null;
    target.discoverRecycler = null;
    target.discoverSmartRefreshLayout = null;

    acBackView.setOnClickListener(null);
    acBackView = null;
  }
}
