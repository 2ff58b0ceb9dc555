/*
 * Finds the image, title and time views of an item_blogs row and stores them in a
 * GrScContentAdapter.BaseHolder, which its constructor does through ButterKnife.bind. Each lookup
 * throws if the id is missing or the view has another type; unbind clears the fields once.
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

public class GrScContentAdapter$BaseHolder_ViewBinding implements Unbinder {
  private GrScContentAdapter.BaseHolder target;

  @UiThread
  public GrScContentAdapter$BaseHolder_ViewBinding(GrScContentAdapter.BaseHolder target,
      View source) {
    this.target = target;

    target.blogsImg = Utils.findRequiredViewAsType(source, R.id.blogs_img, "field 'blogsImg'", RoundedImageView.class);
    target.blogsTitle = Utils.findRequiredViewAsType(source, R.id.blogs_title, "field 'blogsTitle'", TextView.class);
    target.blogsTime = Utils.findRequiredViewAsType(source, R.id.blogs_time, "field 'blogsTime'", TextView.class);
  }

  /**
   * Nulling target first makes a second unbind throw instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    GrScContentAdapter.BaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogsImg = null;
    target.blogsTitle = null;
    target.blogsTime = null;
  }
}
