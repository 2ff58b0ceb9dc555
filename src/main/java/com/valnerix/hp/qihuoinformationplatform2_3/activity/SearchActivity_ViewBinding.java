/*
 * Connects a SearchActivity to its layout. The back icon and the search icon are stored and given
 * listeners that call onViewClicked, while the text box is only stored. unbind clears the three
 * fields and detaches both listeners.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Setting this to null in unbind makes a repeated unbind throw instead of running again.
   */
  private SearchActivity target;

  private View idBreakView;

  private View buttonView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_break, "field 'idBreak' and method 'onViewClicked'");
    target.idBreak = Utils.castView(view, R.id.id_break, "field 'idBreak'", ImageView.class);
    idBreakView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // step runs, so taps in quick succession may reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    // The search control is an ImageView, so castView checks for that type, not for a Button.
    target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
    buttonView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idBreak = null;
    target.editText = null;
    target.button = null;

    idBreakView.setOnClickListener(null);
    idBreakView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
