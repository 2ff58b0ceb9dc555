/*
 * Binds the list, refresh layout, empty-state text and progress bar of a ForumLtFragment to their
 * views by id, and unbind nulls them again.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumLtFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which makes a second unbind throw IllegalStateException.
   */
  private ForumLtFragment target;

  @UiThread
  public ForumLtFragment_ViewBinding(ForumLtFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with the id or one of another class, so all
    // four must exist in the forum layout; no listeners are set.
    target.forumRecycler = Utils.findRequiredViewAsType(source, R.id.forum_recycler, "field 'forumRecycler'", RecyclerView.class);
    target.forumSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.forum_SmartRefreshLayout, "field 'forumSmartRefreshLayout'", SmartRefreshLayout.class);
    target.marketNull = Utils.findRequiredViewAsType(source, R.id.market_null, "field 'marketNull'", TextView.class);
    target.forumProgressBar = Utils.findRequiredViewAsType(source, R.id.forum_progressBar, "field 'forumProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumLtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's callbacks see null views and skip their updates.
    target.forumRecycler = null;
    target.forumSmartRefreshLayout = null;
    target.marketNull = null;
    target.forumProgressBar = null;
  }
}
