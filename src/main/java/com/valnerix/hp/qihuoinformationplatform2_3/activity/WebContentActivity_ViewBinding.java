/*
 * Connects WebContentActivity's title, return icon and WebView fields to views found in a given
 * root view, and sends return-icon clicks to onViewClicked. unbind clears those fields and the
 * listener, and it may be called only once per binding.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's own field has
   * been cleared.
   */
  private View contentWebReturnView;

  @UiThread
  public WebContentActivity_ViewBinding(final WebContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type.
    target.contentWebTitle = Utils.findRequiredViewAsType(source, R.id.content_web_title, "field 'contentWebTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_web_return, "field 'contentWebReturn' and method 'onViewClicked'");
    target.contentWebReturn = Utils.castView(view, R.id.content_web_return, "field 'contentWebReturn'", ImageView.class);
    contentWebReturnView = view;
    // The clicked view is passed on so that onViewClicked can switch on its id. The debouncing
    // listener ignores clicks that arrive right after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.content_webView, "field 'contentWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebContentActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWebTitle = null;
    target.contentWebReturn = null;
    target.contentWebView = null;

    contentWebReturnView.setOnClickListener(null);
    contentWebReturnView = null;
  }
}
