/*
 * Attaches click handling for six row views to a HomePageAdapter and removes it again. The
 * constructor finds each view by id under source, keeps it in a field and installs a debouncing
 * listener that forwards to the adapter's onViewClicked methods; c1_collect is the only view that
 * calls both overloads. unbind is meant to run once after construction: it drops the adapter and
 * clears each listener, so the views stop referencing it.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class HomePageAdapter_ViewBinding implements Unbinder {
  private HomePageAdapter target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View c1CollectView;

  private View c1View;

  private View c2CollectView;

  private View c2View;

  private View c3CollectView;

  private View c3View;

  @UiThread
  public HomePageAdapter_ViewBinding(HomePageAdapter target, View source) {
    this.target = target;

    View view;
    // The quoted text names the bound methods in the exception thrown when source has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.c1_collect, "method 'onViewClicked' and method 'onViewClicked'");
    c1CollectView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // posted task re-enables them, so a quick double tap reaches the adapter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The no-argument handler runs before the view-taking one.
        target.onViewClicked();
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c1, "method 'onViewClicked'");
    c1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c2_collect, "method 'onViewClicked'");
    c2CollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c2, "method 'onViewClicked'");
    c2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c3_collect, "method 'onViewClicked'");
    c3CollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c3, "method 'onViewClicked'");
    c3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed, not just the fields nulled, because each listener still holds the
    // adapter through the constructor's captured target.
    c1CollectView.setOnClickListener(null);
    c1CollectView = null;
    c1View.setOnClickListener(null);
    c1View = null;
    c2CollectView.setOnClickListener(null);
    c2CollectView = null;
    c2View.setOnClickListener(null);
    c2View = null;
    c3CollectView.setOnClickListener(null);
    c3CollectView = null;
    c3View.setOnClickListener(null);
    c3View = null;
  }
}
