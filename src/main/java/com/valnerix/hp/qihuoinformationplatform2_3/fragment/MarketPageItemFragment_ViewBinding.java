/*
 * Binds MarketPageItemFragment's recycler, progress bar and empty-hint text view from the inflated
 * view into its fields, and unbind nulls them. Each lookup is required, so all three ids must
 * exist in the layout with these view types.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class MarketPageItemFragment_ViewBinding implements Unbinder {
    private MarketPageItemFragment target;

    @UiThread
    public MarketPageItemFragment_ViewBinding(MarketPageItemFragment target, View source) {
        this.target = target;

        target.marketPageRecycler = Utils.findRequiredViewAsType(source, R.id.market_page_recycler, "field 'marketPageRecycler'", RecyclerView.class);
        target.marketProgressBar = Utils.findRequiredViewAsType(source, R.id.market_progressBar, "field 'marketProgressBar'", ProgressBar.class);
        target.marketNull = Utils.findRequiredViewAsType(source, R.id.market_null, "field 'marketNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketPageItemFragment target = this.target;
        // Only the first unbind succeeds; it clears target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marketPageRecycler = null;
        target.marketProgressBar = null;
        target.marketNull = null;
    }
}
