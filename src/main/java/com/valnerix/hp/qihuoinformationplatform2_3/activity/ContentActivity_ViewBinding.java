/*
 * Connects ContentActivity's fields to the views of its layout and routes taps on ac_back and
 * id_soucang to onViewClicked. The constructor looks up each view in source and fails if one is
 * missing. It keeps both clickable views so unbind can detach their listeners, and unbind nulls
 * the fields and may run only once.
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

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  /**
   * The two tapped views are held only so unbind can remove their listeners.
   */
  private View view2131230734;

  private View view2131230975;

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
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
    // id_soucang is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.id_soucang, "field 'idSoucang' and method 'onViewClicked'");
    target.idSoucang = Utils.castView(view, R.id.id_soucang, "field 'idSoucang'", TextView.class);
    view2131230975 = view;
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
    ContentActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acContent = null;
    target.acBack = null;
    target.idSoucang = null;

    view2131230734.setOnClickListener(null);
    view2131230734 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
  }
}
