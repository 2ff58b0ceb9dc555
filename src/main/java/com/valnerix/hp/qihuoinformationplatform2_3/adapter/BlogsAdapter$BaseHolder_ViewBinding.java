/*
 * Fills the three view fields of a BlogsAdapter.BaseHolder from an item_blogs row when
 * ButterKnife.bind runs in the holder's constructor, and unbind clears them again so the holder
 * stops referencing those views.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class BlogsAdapter$BaseHolder_ViewBinding implements Unbinder {
  private BlogsAdapter.BaseHolder target;

  @UiThread
  public BlogsAdapter$BaseHolder_ViewBinding(BlogsAdapter.BaseHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested class, and the quoted field name goes into that message.
    target.blogsImg = Utils.findRequiredViewAsType(source, R.id.blogs_img, "field 'blogsImg'", RoundedImageView.class);
    target.blogsTitle = Utils.findRequiredViewAsType(source, R.id.blogs_title, "field 'blogsTitle'", TextView.class);
    target.blogsTime = Utils.findRequiredViewAsType(source, R.id.blogs_time, "field 'blogsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogsAdapter.BaseHolder target = this.target;
    // Only the first unbind succeeds; any later call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogsImg = null;
    target.blogsTitle = null;
    target.blogsTime = null;
  }
}
