/*
 * Connects a ForgetPassWordActivity to views found under a given root view: the back image, the
 * three input fields, the code label and the submit button are stored in the activity's fields.
 * The back image, code label and button each get their own debouncing listener that passes the
 * tapped view to the single onViewClicked, which switches on its id. unbind clears the fields and
 * all three listeners, and throws on a second call.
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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  /**
   * The three clickable views are also held here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View wjmiAcBackView;

  private View wjmiTextYzmView;

  private View wjmiBtnView;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wjmi_ac_back, "field 'wjmiAcBack' and method 'onViewClicked'");
    target.wjmiAcBack = Utils.castView(view, R.id.wjmi_ac_back, "field 'wjmiAcBack'", ImageView.class);
    wjmiAcBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so onViewClicked can tell which of the three views fired.
        target.onViewClicked(v);
      }
    });
    target.wjmiUser = Utils.findRequiredViewAsType(source, R.id.wjmi_user, "field 'wjmiUser'", EditText.class);
    target.wjmiPaw = Utils.findRequiredViewAsType(source, R.id.wjmi_paw, "field 'wjmiPaw'", EditText.class);
    target.wjmiEditYzm = Utils.findRequiredViewAsType(source, R.id.wjmi_edit_yzm, "field 'wjmiEditYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wjmi_text_yzm, "field 'wjmiTextYzm' and method 'onViewClicked'");
    target.wjmiTextYzm = Utils.castView(view, R.id.wjmi_text_yzm, "field 'wjmiTextYzm'", TextView.class);
    wjmiTextYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wjmi_btn, "field 'wjmiBtn' and method 'onViewClicked'");
    target.wjmiBtn = Utils.castView(view, R.id.wjmi_btn, "field 'wjmiBtn'", Button.class);
    wjmiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // A null target means the bindings were already cleared; nulling it before anything else makes
    // any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wjmiAcBack = null;
    target.wjmiUser = null;
    target.wjmiPaw = null;
    target.wjmiEditYzm = null;
    target.wjmiTextYzm = null;
    target.wjmiBtn = null;

    // Removing the listeners leaves these views with no listener that refers to the activity.
    wjmiAcBackView.setOnClickListener(null);
    wjmiAcBackView = null;
    wjmiTextYzmView.setOnClickListener(null);
    wjmiTextYzmView = null;
    wjmiBtnView.setOnClickListener(null);
    wjmiBtnView = null;
  }
}
