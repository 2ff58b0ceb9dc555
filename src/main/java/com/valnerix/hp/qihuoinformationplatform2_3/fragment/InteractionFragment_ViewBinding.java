/*
 * Connects InteractionFragment's tab layout, pager and publish text view to the inflated layout by
 * id, and fails at once when an id is missing. unbind nulls those three fields. No click listener
 * is set here; the fragment attaches the publish button's listener itself. A second unbind throws,
 * because the first one clears target.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class InteractionFragment_ViewBinding implements Unbinder {
  private InteractionFragment target;

  @UiThread
  public InteractionFragment_ViewBinding(InteractionFragment target, View source) {
    this.target = target;

    target.foundTabLayout = Utils.findRequiredViewAsType(source, R.id.found_TabLayout, "field 'foundTabLayout'", TabLayout.class);
    target.foundViewPager = Utils.findRequiredViewAsType(source, R.id.found_ViewPager, "field 'foundViewPager'", ViewPager.class);
    target.forumFblt = Utils.findRequiredViewAsType(source, R.id.forum_Fblt, "field 'forumFblt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foundTabLayout = null;
    target.foundViewPager = null;
    target.forumFblt = null;
  }
}
