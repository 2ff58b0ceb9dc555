/*
 * Wires the views of one home-page row holder from its inflated layout and releases them again.
 * The constructor looks up each id under the given source view and stores the cast result straight
 * into the holder's fields: three groups of image, title, time, collect icon and container, plus
 * the nested list and its refresh layout. unbind is meant to follow the constructor once; it drops
 * the holder reference and nulls those same fields so the holder no longer references the views.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageAdapter$BaseHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what marks the binding as
   * already released.
   */
  private HomePageAdapter.BaseHolder target;

  @UiThread
  public HomePageAdapter$BaseHolder_ViewBinding(HomePageAdapter.BaseHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when source has no view with that id
    // or the view is of another class, so a layout lacking any of these ids cannot produce a
    // holder.
    target.c1Image = Utils.findRequiredViewAsType(source, R.id.c1_image, "field 'c1Image'", RoundedImageView.class);
    target.c1Title = Utils.findRequiredViewAsType(source, R.id.c1_title, "field 'c1Title'", TextView.class);
    target.c1Time = Utils.findRequiredViewAsType(source, R.id.c1_time, "field 'c1Time'", TextView.class);
    target.c1Collect = Utils.findRequiredViewAsType(source, R.id.c1_collect, "field 'c1Collect'", ImageView.class);
    target.c1 = Utils.findRequiredViewAsType(source, R.id.c1, "field 'c1'", ConstraintLayout.class);
    target.c2Image = Utils.findRequiredViewAsType(source, R.id.c2_image, "field 'c2Image'", RoundedImageView.class);
    target.c2Title = Utils.findRequiredViewAsType(source, R.id.c2_title, "field 'c2Title'", TextView.class);
    target.c2Time = Utils.findRequiredViewAsType(source, R.id.c2_time, "field 'c2Time'", TextView.class);
    target.c2Collect = Utils.findRequiredViewAsType(source, R.id.c2_collect, "field 'c2Collect'", ImageView.class);
    target.c2 = Utils.findRequiredViewAsType(source, R.id.c2, "field 'c2'", ConstraintLayout.class);
    target.c3Image = Utils.findRequiredViewAsType(source, R.id.c3_image, "field 'c3Image'", RoundedImageView.class);
    target.c3Title = Utils.findRequiredViewAsType(source, R.id.c3_title, "field 'c3Title'", TextView.class);
    target.c3Time = Utils.findRequiredViewAsType(source, R.id.c3_time, "field 'c3Time'", TextView.class);
    target.c3Collect = Utils.findRequiredViewAsType(source, R.id.c3_collect, "field 'c3Collect'", ImageView.class);
    target.c3 = Utils.findRequiredViewAsType(source, R.id.c3, "field 'c3'", ConstraintLayout.class);
    // The nested list and its refresh layout are bound here too, because the holder's constructor
    // configures both right after binding.
    target.homePage24Recycler = Utils.findRequiredViewAsType(source, R.id.home_page_24_recycler, "field 'homePage24Recycler'", RecyclerView.class);
    target.homePage24SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_page_24_smartRefreshLayout, "field 'homePage24SmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a second call
    // finds null and throws instead of nulling the fields twice.
    HomePageAdapter.BaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c1Image = null;
    target.c1Title = null;
    target.c1Time = null;
    target.c1Collect = null;
    target.c1 = null;
    target.c2Image = null;
    target.c2Title = null;
    target.c2Time = null;
    target.c2Collect = null;
    target.c2 = null;
    target.c3Image = null;
    target.c3Title = null;
    target.c3Time = null;
    target.c3Collect = null;
    target.c3 = null;
    target.homePage24Recycler = null;
    target.homePage24SmartRefreshLayout = null;
  }
}
