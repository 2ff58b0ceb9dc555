/*
 * Connects a RegisterActivity to its layout. The constructor finds the six views it needs under
 * the given root and stores each in the activity's field. The back icon, the code label and the
 * submit button get listeners that forward clicks to onViewClicked. unbind clears those fields and
 * detaches the three listeners through the view references kept here.
 */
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View zcAcBackView;

  private View zcTextYzmView;

  private View zcBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this id; castView then throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.zc_ac_back, "field 'zcAcBack' and method 'onViewClicked'");
    target.zcAcBack = Utils.castView(view, R.id.zc_ac_back, "field 'zcAcBack'", ImageView.class);
    zcAcBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zcUser = Utils.findRequiredViewAsType(source, R.id.zc_user, "field 'zcUser'", EditText.class);
    target.zcPaw = Utils.findRequiredViewAsType(source, R.id.zc_paw, "field 'zcPaw'", EditText.class);
    target.zcEditYzm = Utils.findRequiredViewAsType(source, R.id.zc_edit_yzm, "field 'zcEditYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zc_text_yzm, "field 'zcTextYzm' and method 'onViewClicked'");
    target.zcTextYzm = Utils.castView(view, R.id.zc_text_yzm, "field 'zcTextYzm'", TextView.class);
    zcTextYzmView = view;
    // The code label is clickable only through this listener. RegisterActivity's countdown
    // disables the label to block taps while it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_btn, "field 'zcBtn' and method 'onViewClicked'");
    target.zcBtn = Utils.castView(view, R.id.zc_btn, "field 'zcBtn'", Button.class);
    zcBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // If unbind is called twice, it fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zcAcBack = null;
    target.zcUser = null;
    target.zcPaw = null;
    target.zcEditYzm = null;
    target.zcTextYzm = null;
    target.zcBtn = null;

    // Removing the listeners drops the activity references that the anonymous classes hold through
    // target.
    zcAcBackView.setOnClickListener(null);
    zcAcBackView = null;
    zcTextYzmView.setOnClickListener(null);
    zcTextYzmView = null;
    zcBtnView.setOnClickListener(null);
    zcBtnView = null;
  }
}
