package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

/**
 * Binds the four views of SpecialColumnAdapter's row holder from item_special_column by id. Each
 * lookup throws if the id is missing or has another type.
 */
public class SpecialColumnAdapter$BaseHolder_ViewBinding implements Unbinder {
  private SpecialColumnAdapter.BaseHolder target;

  @UiThread
  public SpecialColumnAdapter$BaseHolder_ViewBinding(SpecialColumnAdapter.BaseHolder target, View source) {
    this.target = target;

    target.columnName = Utils.findRequiredViewAsType(source, R.id.column_name, "field 'columnName'", TextView.class);
    target.columnCompany = Utils.findRequiredViewAsType(source, R.id.column_company, "field 'columnCompany'", TextView.class);
    target.columnIntro = Utils.findRequiredViewAsType(source, R.id.column_intro, "field 'columnIntro'", TextView.class);
    target.columnLast = Utils.findRequiredViewAsType(source, R.id.column_last, "field 'columnLast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnAdapter.BaseHolder target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnName = null;
    target.columnCompany = null;
    target.columnIntro = null;
    target.columnLast = null;
  }
}
