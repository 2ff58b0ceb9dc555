/*
 * Connects Content2Activity's fields to the views of its layout and routes taps on ac_back and
 * ac_title to onViewClicked. The constructor looks up each view in source and fails if one is
 * missing. It keeps the two clickable views so unbind can detach their listeners, and unbind then
 * nulls the fields and may run only once.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class Content2Activity_ViewBinding implements Unbinder {
  private Content2Activity target;

  /**
   * The two tapped views are held only so unbind can remove their listeners.
   */
  private View view2131230734;

  private View view2131230736;

  @UiThread
  public Content2Activity_ViewBinding(final Content2Activity target, View source) {
    this.target = target;

    View view;
    target.acContent = Utils.findRequiredViewAsType(source, R.id.ac_content, "field 'acContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_back, "field 'acBack' and method 'onViewClicked'");
    target.acBack = Utils.castView(view, R.id.ac_back, "field 'acBack'", ImageView.class);
    view2131230734 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idSoucang = Utils.findRequiredViewAsType(source, R.id.id_soucang, "field 'idSoucang'", TextView.class);
    // ac_title has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ac_title, "method 'onViewClicked'");
    view2131230736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Content2Activity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acContent = null;
    target.acBack = null;
    target.idSoucang = null;

    view2131230734.setOnClickListener(null);
    view2131230734 = null;
    view2131230736.setOnClickListener(null);
    view2131230736 = null;
  }
}
