/*
 * Binds, and later clears, the single text view field of a FlashAdapter.BaseHolder for a
 * flash_item row.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class FlashAdapter$BaseHolder_ViewBinding implements Unbinder {
  private FlashAdapter.BaseHolder target;

  @UiThread
  public FlashAdapter$BaseHolder_ViewBinding(FlashAdapter.BaseHolder target, View source) {
    this.target = target;

    // Throws if home_page_item24_title is missing from source or is not a TextView, naming the
    // field in the message.
    target.homePageItem24Title = Utils.findRequiredViewAsType(source, R.id.home_page_item24_title, "field 'homePageItem24Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashAdapter.BaseHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageItem24Title = null;
  }
}
