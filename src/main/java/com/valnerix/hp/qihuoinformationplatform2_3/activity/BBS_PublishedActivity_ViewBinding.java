package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

/**
 * Binds BBS_PublishedActivity's four views. Clicks on id_break and bbs_btn go to onViewClicked.
 */
public class BBS_PublishedActivity_ViewBinding implements Unbinder {
  private BBS_PublishedActivity target;

  private View idBreakView;

  private View bbsBtnView;

  @UiThread
  public BBS_PublishedActivity_ViewBinding(final BBS_PublishedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_break, "field 'idBreak' and method 'onViewClicked'");
    target.idBreak = Utils.castView(view, R.id.id_break, "field 'idBreak'", ImageView.class);
    idBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // bbs_edit_fblt and bbs_title are bound as fields only, so unbind has no listener to remove
    // for them.
    target.bbsEditFblt = Utils.findRequiredViewAsType(source, R.id.bbs_edit_fblt, "field 'bbsEditFblt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bbs_btn, "field 'bbsBtn' and method 'onViewClicked'");
    target.bbsBtn = Utils.castView(view, R.id.bbs_btn, "field 'bbsBtn'", Button.class);
    bbsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bbsTitle = Utils.findRequiredViewAsType(source, R.id.bbs_title, "field 'bbsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBS_PublishedActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idBreak = null;
    target.bbsEditFblt = null;
    target.bbsBtn = null;
    target.bbsTitle = null;

    // Removing the listeners releases the activity they capture.
    idBreakView.setOnClickListener(null);
    idBreakView = null;
    bbsBtnView.setOnClickListener(null);
    bbsBtnView = null;
  }
}
