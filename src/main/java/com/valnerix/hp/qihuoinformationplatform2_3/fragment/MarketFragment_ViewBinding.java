/*
 * Binds MarketFragment's views: the constructor finds the tab layout and view pager in the
 * inflated view and assigns them to the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class MarketFragment_ViewBinding implements Unbinder {
    private MarketFragment target;

    @UiThread
    public MarketFragment_ViewBinding(MarketFragment target, View source) {
        this.target = target;

        target.marketTabLayout = Utils.findRequiredViewAsType(source, R.id.market_TabLayout, "field 'marketTabLayout'", TabLayout.class);
        target.marketViewPager = Utils.findRequiredViewAsType(source, R.id.market_ViewPager, "field 'marketViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketFragment target = this.target;
        // A binding can be cleared only once; target was nulled by the first call, so a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marketTabLayout = null;
        target.marketViewPager = null;
    }
}
