/*
 * Connects a PersonalInformationActivity to its layout. The constructor finds each required view
 * under the given root, stores it in the activity's matching field, and makes the two clickable
 * views forward clicks to onViewClicked. unbind reverses all of this, using view references kept
 * here so it can still remove the listeners after the activity's fields are cleared.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private PersonalInformationActivity target;

  private View grBtnView;

  private View idBreakView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source tree or the view is not an
    // EditText, and names the field in the message.
    target.grName = Utils.findRequiredViewAsType(source, R.id.gr_name, "field 'grName'", EditText.class);
    target.grData = Utils.findRequiredViewAsType(source, R.id.gr_data, "field 'grData'", EditText.class);
    target.grPhone = Utils.findRequiredViewAsType(source, R.id.gr_phone, "field 'grPhone'", EditText.class);
    target.grSex = Utils.findRequiredViewAsType(source, R.id.gr_sex, "field 'grSex'", EditText.class);
    target.grBirthday = Utils.findRequiredViewAsType(source, R.id.gr_birthday, "field 'grBirthday'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gr_btn, "field 'grBtn' and method 'onViewClicked'");
    target.grBtn = Utils.castView(view, R.id.gr_btn, "field 'grBtn'", Button.class);
    grBtnView = view;
    // Both clickable views send clicks to the same onViewClicked, which must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_break, "field 'idBreak' and method 'onViewClicked'");
    target.idBreak = Utils.castView(view, R.id.id_break, "field 'idBreak'", ImageView.class);
    idBreakView = view;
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
    PersonalInformationActivity target = this.target;
    // A second unbind call fails here, before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grName = null;
    target.grData = null;
    target.grPhone = null;
    target.grSex = null;
    target.grBirthday = null;
    target.grBtn = null;
    target.idBreak = null;

    // The listeners are removed through the views saved here because the activity's fields were
    // just set to null.
    grBtnView.setOnClickListener(null);
    grBtnView = null;
    idBreakView.setOnClickListener(null);
    idBreakView = null;
  }
}
