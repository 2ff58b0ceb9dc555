/*
 * Binds MyFavoriteActivity's back image, list and refresh layout; only the back image gets a
 * debounced click listener calling onViewClicked, so it is the one view kept for unbind. unbind
 * nulls the three fields, removes that listener and throws if the bindings were already cleared.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyFavoriteActivity target;

  private View breakView;

  @UiThread
  public MyFavoriteActivity_ViewBinding(final MyFavoriteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_break, "field 'idBreak' and method 'onViewClicked'");
    target.idBreak = Utils.castView(view, R.id.id_break, "field 'idBreak'", ImageView.class);
    breakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Found and cast in one call; a missing view or one of another type fails here.
    target.grScRecycler = Utils.findRequiredViewAsType(source, R.id.gr_sc_recycler, "field 'grScRecycler'", RecyclerView.class);
    target.grScSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gr_sc_SmartRefreshLayout, "field 'grScSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idBreak = null;
    target.grScRecycler = null;
    target.grScSmartRefreshLayout = null;

    // Removing the listener stops later taps from reaching the released activity.
    breakView.setOnClickListener(null);
    breakView = null;
  }
}
