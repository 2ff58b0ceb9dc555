/*
 * Connects HomeFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * fragment. The search and history views also get a click listener that forwards to onViewClicked.
 * unbind reverses all of this, nulling the fragment's view fields and removing both listeners, and
 * it may be called only once.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * homeSearchView and homeLsjlView are kept only so unbind can detach the listeners set on them.
   */
  private View homeSearchView;

  private View homeLsjlView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so a layout change that drops this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", FrameLayout.class);
    homeSearchView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next pass
    // after one is handled, so a fast double tap is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lsjl, "field 'homeLsjl' and method 'onViewClicked'");
    target.homeLsjl = Utils.castView(view, R.id.home_lsjl, "field 'homeLsjl'", LinearLayout.class);
    homeLsjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_TabLayout, "field 'homeTabLayout'", TabLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_ViewPager, "field 'homeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearch = null;
    target.homeLsjl = null;
    target.homeTabLayout = null;
    target.homeBanner = null;
    target.homeViewPager = null;

    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    homeLsjlView.setOnClickListener(null);
    homeLsjlView = null;
  }
}
