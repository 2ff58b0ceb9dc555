/*
 * Binds MarketPageFragment's tab layout and view pager from the inflated view into the fragment's
 * fields, and unbind clears them again. Both views are looked up as required, so the layout must
 * contain both ids with matching types.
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

public class MarketPageFragment_ViewBinding implements Unbinder {
    private MarketPageFragment target;

    @UiThread
    public MarketPageFragment_ViewBinding(MarketPageFragment target, View source) {
        this.target = target;

        target.marketPageTabLayout = Utils.findRequiredViewAsType(source, R.id.market_page_TabLayout, "field 'marketPageTabLayout'", TabLayout.class);
        target.marketPageViewPager = Utils.findRequiredViewAsType(source, R.id.market_page_ViewPager, "field 'marketPageViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketPageFragment target = this.target;
        // Unbind works once; the first call nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marketPageTabLayout = null;
        target.marketPageViewPager = null;
    }
}
