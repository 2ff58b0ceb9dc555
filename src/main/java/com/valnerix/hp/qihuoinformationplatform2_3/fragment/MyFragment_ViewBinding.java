/*
 * Connects MyFragment to its layout. The constructor looks up every view by id, casts it to its
 * field's type and stores it on the fragment, and for the ten clickable entries it also installs a
 * debouncing click listener that calls the fragment's onViewClicked with the tapped view. Those
 * ten views are also kept here, because unbind first nulls all of the fragment's fields and then
 * still needs the views to remove their listeners. Binding happens once per inflated layout, and
 * unbind once per binding.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

/**
 * Binds MyFragment's fourteen views from the inflated fragment_my and
 * sends clicks on the ten entries to onViewClicked. unbind() clears the fields and removes the
 * listeners, and may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held only between the constructor and unbind. The listeners reach the fragment through the
   * constructor's final parameter, not through this field.
   */
  private MyFragment target;

  /**
   * The four count TextViews get no listener, so only the ten clickable views have a saved field
   * here.
   */
  private View myHeadView;
  private View mySetView;
  private View myLoginView;
  private View myMessageView;
  private View myHistoriesView;
  private View myCollectView;
  private View myFeedbackView;
  private View myVersionUpdatingView;
  private View myAboutUsView;
  private View myClearCacheView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds that error message; it names both the field and the click method
    // tied to this id.
    view = Utils.findRequiredView(source, R.id.my_head, "field 'myHead' and method 'onViewClicked'");
    target.myHead = Utils.castView(view, R.id.my_head, "field 'myHead'", RoundedImageView.class);
    myHeadView = view;
    // Repeat taps that arrive too quickly after one already passed on are dropped, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One method serves all ten entries, so it tells them apart only by the view it is handed.
        target.onViewClicked(v);
      }
    });
    // Each clickable entry repeats the same four steps: find, cast into the fragment field, save
    // the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onViewClicked'");
    target.mySet = Utils.castView(view, R.id.my_set, "field 'mySet'", ImageView.class);
    mySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login, "field 'myLogin' and method 'onViewClicked'");
    target.myLogin = Utils.castView(view, R.id.my_login, "field 'myLogin'", TextView.class);
    myLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onViewClicked'");
    target.myMessage = Utils.castView(view, R.id.my_message, "field 'myMessage'", ConstraintLayout.class);
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_histories, "field 'myHistories' and method 'onViewClicked'");
    target.myHistories = Utils.castView(view, R.id.my_histories, "field 'myHistories'", ConstraintLayout.class);
    myHistoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up and cast in one step with no listener, so taps on these counters reach no handler
    // here.
    target.myTextNumberGz = Utils.findRequiredViewAsType(source, R.id.my_text_number_gz, "field 'myTextNumberGz'", TextView.class);
    target.myTextNumberFs = Utils.findRequiredViewAsType(source, R.id.my_text_number_fs, "field 'myTextNumberFs'", TextView.class);
    target.myTextNumberHz = Utils.findRequiredViewAsType(source, R.id.my_text_number_hz, "field 'myTextNumberHz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onViewClicked'");
    target.myCollect = Utils.castView(view, R.id.my_collect, "field 'myCollect'", ConstraintLayout.class);
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback, "field 'myFeedback' and method 'onViewClicked'");
    target.myFeedback = Utils.castView(view, R.id.my_feedback, "field 'myFeedback'", ConstraintLayout.class);
    myFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_versionUpdating, "field 'myVersionUpdating' and method 'onViewClicked'");
    target.myVersionUpdating = Utils.castView(view, R.id.my_versionUpdating, "field 'myVersionUpdating'", ConstraintLayout.class);
    myVersionUpdatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_aboutUs, "field 'myAboutUs' and method 'onViewClicked'");
    target.myAboutUs = Utils.castView(view, R.id.my_aboutUs, "field 'myAboutUs'", ConstraintLayout.class);
    myAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_clearCache, "field 'myClearCache' and method 'onViewClicked'");
    target.myClearCache = Utils.castView(view, R.id.my_clearCache, "field 'myClearCache'", ConstraintLayout.class);
    myClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, yet it is a counter like the three above and also gets no listener.
    target.myTextNumberFb = Utils.findRequiredViewAsType(source, R.id.my_text_number_fb, "field 'myTextNumberFb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    MyFragment target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field reads null, so a later call such as myLogin.setText in the
    // fragment throws NullPointerException.
    target.myHead = null;
    target.mySet = null;
    target.myLogin = null;
    target.myMessage = null;
    target.myHistories = null;
    target.myTextNumberGz = null;
    target.myTextNumberFs = null;
    target.myTextNumberHz = null;
    target.myCollect = null;
    target.myFeedback = null;
    target.myVersionUpdating = null;
    target.myAboutUs = null;
    target.myClearCache = null;
    target.myTextNumberFb = null;

    // Removing the listeners releases the fragment they capture.
    myHeadView.setOnClickListener(null);
    // Dropping the saved view lets the layout be collected even while this binding object stays
    // referenced.
    myHeadView = null;
    mySetView.setOnClickListener(null);
    mySetView = null;
    myLoginView.setOnClickListener(null);
    myLoginView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
    myHistoriesView.setOnClickListener(null);
    myHistoriesView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    myFeedbackView.setOnClickListener(null);
    myFeedbackView = null;
    myVersionUpdatingView.setOnClickListener(null);
    myVersionUpdatingView = null;
    myAboutUsView.setOnClickListener(null);
    myAboutUsView = null;
    myClearCacheView.setOnClickListener(null);
    myClearCacheView = null;
  }
}
