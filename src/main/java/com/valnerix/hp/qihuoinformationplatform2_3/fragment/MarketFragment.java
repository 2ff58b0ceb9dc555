/*
 * Builds the market screen: two tabs over a ViewPager, each a MarketPageFragment built with its
 * tab's title. onCreateView inflates the layout and binds the tab layout and pager. onViewCreated
 * builds the pages and tabs and then sets the tab ripple colour. onDestroyView releases the
 * bindings.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.MyViewpagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketFragment extends Fragment {
    @BindView(R.id.market_TabLayout)
    TabLayout marketTabLayout;
    @BindView(R.id.market_ViewPager)
    ViewPager marketViewPager;
    Unbinder unbinder;
    private MyViewpagerAdapter pagerAdapter;
    Activity activity;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        marketTabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_lucency)));
    }

    private void setupViewPager() {
        String[] titles = new String[]{"行情", "自选"};

        List<Fragment> fragments = new ArrayList<>(titles.length);
        // Each page is built with its own tab title, so the order of the titles array must match
        // the order in which pages are added: page 0 gets titles[0], page 1 gets titles[1].
        fragments.add(new MarketPageFragment(titles[0]));
        fragments.add(new MarketPageFragment(titles[1]));

        pagerAdapter = new MyViewpagerAdapter(getChildFragmentManager(), fragments, titles);
        marketViewPager.setAdapter(pagerAdapter);
        marketViewPager.setCurrentItem(0);
        // Must follow setAdapter, since the tabs are built from the adapter's pages.
        marketTabLayout.setupWithViewPager(marketViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
