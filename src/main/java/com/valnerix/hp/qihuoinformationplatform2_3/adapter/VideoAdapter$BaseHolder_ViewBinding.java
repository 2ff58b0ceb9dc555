package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

/**
 * Binds the three views of VideoAdapter's row holder from item_video by id. Each lookup throws if
 * the id is missing or has another view type.
 */
public class VideoAdapter$BaseHolder_ViewBinding implements Unbinder {
  private VideoAdapter.BaseHolder target;

  @UiThread
  public VideoAdapter$BaseHolder_ViewBinding(VideoAdapter.BaseHolder target, View source) {
    this.target = target;

    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", RoundedImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.BaseHolder target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoTitle = null;
    target.videoTime = null;
  }
}
