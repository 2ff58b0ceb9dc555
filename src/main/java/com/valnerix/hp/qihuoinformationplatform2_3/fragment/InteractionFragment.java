/*
 * Builds the forum screen: two tabs over a ViewPager, each a ForumLtFragment, plus a publish
 * button. onCreateView inflates and binds the views. onViewCreated builds the pager and tabs and
 * then wires the button. The button opens BBS_PublishedActivity only when MyFragment.isLoggedIn is
 * true and otherwise shows a short toast. onDestroyView releases the bound views.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.BBS_PublishedActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.MyViewpagerAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractionFragment extends Fragment {
    @BindView(R.id.found_TabLayout)
    TabLayout foundTabLayout;
    @BindView(R.id.found_ViewPager)
    ViewPager foundViewPager;
    @BindView(R.id.forum_Fblt)
    TextView forumFblt;
    Unbinder unbinder;
    Activity activity;
    private MyViewpagerAdapter pagerAdapter;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        forumFblt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag is read at tap time, so a login that finished after this view
                // was built is still seen.
                if (MyFragment.isLoggedIn)
                    startActivity(new Intent(activity, BBS_PublishedActivity.class).putExtra("title", "我要发布"));
                else
                    CommonUtils.showShortToast(activity, "请先登录");
            }
        });
    }

    private void setupViewPager() {
        String[] titles = new String[]{"推荐", "关注"};

        List<Fragment> fragments = new ArrayList<>(titles.length);
        for (int i = 0; i < titles.length; i++) {
            ForumLtFragment forumLtFragment = new ForumLtFragment();
            // Each page's category is its tab title, assigned to the field after the page is
            // constructed.
            forumLtFragment.category = titles[i];
            fragments.add(forumLtFragment);
        }

        pagerAdapter = new MyViewpagerAdapter(getChildFragmentManager(), fragments, titles);
        foundViewPager.setAdapter(pagerAdapter);
        foundViewPager.setCurrentItem(0);
        // Must follow setAdapter, because it builds one tab per adapter page.
        foundTabLayout.setupWithViewPager(foundViewPager);
        foundTabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_lucency)));
        // The first colour is for unselected tabs, the second for the selected one.
        foundTabLayout.setTabTextColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorText_selected));
        foundTabLayout.setSelectedTabIndicator(R.drawable.bg_home_item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
