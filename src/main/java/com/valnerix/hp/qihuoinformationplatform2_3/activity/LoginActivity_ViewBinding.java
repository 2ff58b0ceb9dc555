/*
 * Connects LoginActivity's layout to its fields and click handler: the constructor finds each
 * required view, casts it to the field's type and, for the four clickable ids, keeps the view and
 * attaches a debounced listener that passes the clicked view to onViewClicked. unbind runs once,
 * nulling the activity's fields, removing each listener and dropping the kept views; a second call
 * throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings were already released.
   */
  private LoginActivity target;

  private View acBackView;

  private View loginBtnView;

  private View loginZcView;

  private View loginWjmmView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_back, "field 'acBack' and method 'onViewClicked'");
    target.acBack = Utils.castView(view, R.id.ac_back, "field 'acBack'", ImageView.class);
    acBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id; all four listeners
        // do the same.
        target.onViewClicked(v);
      }
    });
    // The two text fields get no listener, so no view reference is kept for them in unbind.
    target.loginUser = Utils.findRequiredViewAsType(source, R.id.login_user, "field 'loginUser'", EditText.class);
    target.loginPaw = Utils.findRequiredViewAsType(source, R.id.login_paw, "field 'loginPaw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_zc, "field 'loginZc' and method 'onViewClicked'");
    target.loginZc = Utils.castView(view, R.id.login_zc, "field 'loginZc'", TextView.class);
    loginZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wjmm, "field 'loginWjmm' and method 'onViewClicked'");
    target.loginWjmm = Utils.castView(view, R.id.login_wjmm, "field 'loginWjmm'", TextView.class);
    loginWjmmView = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind, where the kept views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acBack = null;
    target.loginUser = null;
    target.loginPaw = null;
    target.loginBtn = null;
    target.loginZc = null;
    target.loginWjmm = null;

    // Each listener is removed before its reference is dropped so taps no longer reach the
    // released activity.
    acBackView.setOnClickListener(null);
    acBackView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginZcView.setOnClickListener(null);
    loginZcView = null;
    loginWjmmView.setOnClickListener(null);
    loginWjmmView = null;
  }
}
