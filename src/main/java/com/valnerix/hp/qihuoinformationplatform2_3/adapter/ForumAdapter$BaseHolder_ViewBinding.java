/*
 * Looks up the nine views a forum row's holder needs inside the inflated item view and stores each
 * in the holder's fields, and later clears them again. ButterKnife.bind in the holder constructor
 * creates this binder, so the fields are filled before any click listener or bindItem uses them.
 * unbind reverses the lookups and can run only once.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class ForumAdapter$BaseHolder_ViewBinding implements Unbinder {
  private ForumAdapter.BaseHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or its view has another
   * class, so item_forum must contain all nine ids with these view types.
   */
  @UiThread
  public ForumAdapter$BaseHolder_ViewBinding(ForumAdapter.BaseHolder target, View source) {
    this.target = target;

    target.forumHead = Utils.findRequiredViewAsType(source, R.id.forum_head, "field 'forumHead'", RoundedImageView.class);
    target.forunUser = Utils.findRequiredViewAsType(source, R.id.forun_user, "field 'forunUser'", TextView.class);
    target.forunTime = Utils.findRequiredViewAsType(source, R.id.forun_time, "field 'forunTime'", TextView.class);
    target.forumContent = Utils.findRequiredViewAsType(source, R.id.forum_content, "field 'forumContent'", TextView.class);
    target.forumImgDz = Utils.findRequiredViewAsType(source, R.id.forum_img_dz, "field 'forumImgDz'", ImageView.class);
    target.forumTextDz = Utils.findRequiredViewAsType(source, R.id.forum_text_dz, "field 'forumTextDz'", TextView.class);
    target.forumImgPl = Utils.findRequiredViewAsType(source, R.id.forum_img_pl, "field 'forumImgPl'", ImageView.class);
    target.forumTextPl = Utils.findRequiredViewAsType(source, R.id.forum_text_pl, "field 'forumTextPl'", TextView.class);
    target.forumGz = Utils.findRequiredViewAsType(source, R.id.forum_gz, "field 'forumGz'", ImageView.class);
  }

  /**
   * The target reference is nulled before the fields are cleared, so a second call sees null and
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForumAdapter.BaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumHead = null;
    target.forunUser = null;
    target.forunTime = null;
    target.forumContent = null;
    target.forumImgDz = null;
    target.forumTextDz = null;
    target.forumImgPl = null;
    target.forumTextPl = null;
    target.forumGz = null;
  }
}
