/*
 * Connects the four view fields of a DiscoverPageAdapter.BaseHolder to the views in an
 * item_discover_page row, and nulls them again on unbind.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class DiscoverPageAdapter$BaseHolder_ViewBinding implements Unbinder {
  private DiscoverPageAdapter.BaseHolder target;

  @UiThread
  public DiscoverPageAdapter$BaseHolder_ViewBinding(DiscoverPageAdapter.BaseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested class, naming the quoted field in the message. All four must succeed before the
    // holder can be used.
    target.discoverImageItem = Utils.findRequiredViewAsType(source, R.id.discover_image_item, "field 'discoverImageItem'", ImageView.class);
    target.discoverItemTitle = Utils.findRequiredViewAsType(source, R.id.discover_item_title, "field 'discoverItemTitle'", TextView.class);
    target.discoverDiscoverItemTime = Utils.findRequiredViewAsType(source, R.id.discover_discover_item_time, "field 'discoverDiscoverItemTime'", TextView.class);
    target.discoverTextItem = Utils.findRequiredViewAsType(source, R.id.discover_text_item, "field 'discoverTextItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverPageAdapter.BaseHolder target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverImageItem = null;
    target.discoverItemTitle = null;
    target.discoverDiscoverItemTime = null;
    target.discoverTextItem = null;
  }
}
