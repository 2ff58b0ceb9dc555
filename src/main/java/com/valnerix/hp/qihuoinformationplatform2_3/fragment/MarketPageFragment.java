/*
 * Shows one tab per exchange, each holding a MarketPageItemFragment for one category code, and
 * hands every page the same type string so it lists either all quotes or only the followed ones.
 * The type arrives through the constructor and is also put in the arguments, so onCreateView can
 * restore it. onCreateView inflates and binds the views, onStart builds the pager, and
 * onDestroyView unbinds. The pager is rebuilt on each onStart, so its views must still be bound at
 * that point.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.annotation.SuppressLint;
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

/**
 * Lint's fragment-constructor check is silenced because the type is passed through the constructor;
 * that constructor also keeps it in the arguments, for instances the framework recreates.
 */
@SuppressLint("ValidFragment")
public class MarketPageFragment extends Fragment {

    Unbinder binding;
    private Activity activity;
    private String type = null; // 传给子Fragment，区分行情与自选
    private MyViewpagerAdapter adapter;

    @BindView(R.id.market_page_TabLayout)
    TabLayout marketPageTabLayout;
    @BindView(R.id.market_page_ViewPager)
    ViewPager marketPageViewPager;

    /** Used when the framework recreates the fragment; onCreateView then reads type back. */
    public MarketPageFragment() {
    }

    /**
     * Keeps type twice: in the field for immediate use, and in the arguments bundle for an
     * instance the framework rebuilds with the empty constructor.
     */
    public MarketPageFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_page,container,false);
        // The field is null only after a rebuild through the empty constructor; the arguments are
        // then the one source of type.
        if (type == null && getArguments() != null) type = getArguments().getString("type");

        activity = getActivity();
        binding = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not once, so returning to this screen builds a new adapter and four
        // new page fragments.
        setupViewPager();
    }

    private void setupViewPager() {
        // The two arrays are parallel: index i pairs a tab title with the category code its page
        // requests. The loop runs over tabTitles.length, so categories must be at least as long.
        String[] tabTitles = new String[]{"上海期货交易所", "郑州期货交易所", "大连期货交易所", "纽约期货交易所"};
        String[] categories = new String[]{"shqh", "zzqh", "dlqh", "nyqh"};

        List<Fragment> list = new ArrayList<>(tabTitles.length);
        for (int i=0;i<tabTitles.length;i++) {
            MarketPageItemFragment fragment = new MarketPageItemFragment(categories[i]);
            // Set straight after construction, before the child reaches onStart, where it reads
            // filterType to build its adapter.
            fragment.filterType = type;
            list.add(fragment);
        }
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapter = new MyViewpagerAdapter(getChildFragmentManager(), list, tabTitles);
        marketPageViewPager.setAdapter(adapter);
        marketPageViewPager.setCurrentItem(0);
        marketPageTabLayout.setupWithViewPager(marketPageViewPager);
        marketPageTabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_lucency))); // 取消水波纹效果
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so nothing may touch the pager or tabs until
        // onCreateView binds a new view.
        binding.unbind();
    }
}
