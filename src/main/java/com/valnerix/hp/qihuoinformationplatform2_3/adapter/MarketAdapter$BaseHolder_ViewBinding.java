package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

/**
 * Binds the five views of MarketAdapter's row holder from item_market by id.
 * Each lookup throws if the id is missing or has another view type.
 */
public class MarketAdapter$BaseHolder_ViewBinding implements Unbinder {
  private MarketAdapter.BaseHolder target;

  @UiThread
  public MarketAdapter$BaseHolder_ViewBinding(MarketAdapter.BaseHolder target, View source) {
    this.target = target;

    target.marketName = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'marketName'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.marketZd = Utils.findRequiredViewAsType(source, R.id.market_zd, "field 'marketZd'", TextView.class);
    target.marketZdf = Utils.findRequiredViewAsType(source, R.id.market_zdf, "field 'marketZdf'", TextView.class);
    target.marketGz = Utils.findRequiredViewAsType(source, R.id.market_gz, "field 'marketGz'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.BaseHolder target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketName = null;
    target.marketPrice = null;
    target.marketZd = null;
    target.marketZdf = null;
    target.marketGz = null;
  }
}
