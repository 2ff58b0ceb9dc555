/*
 * Shows futures news in five tabs, each a DiscoverPageFragment for one category, paged by a
 * ViewPager and linked to a TabLayout. onCreate binds the views, builds the pages and the adapter
 * in setupTabs, then sets the tab ripple color; the back image finishes the activity.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.MyViewpagerAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.DiscoverPageFragment;

import java.util.ArrayList;
import java.util.List;

public class FuturesInformationActivity extends AppCompatActivity {

    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.discover_TabLayout)
    TabLayout discoverTabLayout;
    @BindView(R.id.discover_viewPager)
    ViewPager discoverViewPager;

    private MyViewpagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_futures_information);
        ButterKnife.bind(this);

        setupTabs();

        discoverTabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.color_lucency)));

    }

    private void setupTabs() {
        // The two arrays are parallel: index i gives the tab title and the category code for the
        // same page, so they must keep the same length and order.
        String[] tabNames = {"期货滚动", "期货评论", "机构报告", "金属资讯", "能源化工"};
        String[] categories = {"qhgd", "npbb", "jgbg", "jszx", "nyhgzx"};

        // 为每个分类创建页面
        List<Fragment> fragments = new ArrayList<>(categories.length);
        for (int i = 0; i < categories.length; i++) {
            DiscoverPageFragment pageFragment = new DiscoverPageFragment(categories[i]);
            // The title is also set on the fragment itself, matching the one given to the adapter.
            pageFragment.tabName = tabNames[i];
            fragments.add(pageFragment);
        }

        // 创建适配器
        adapter = new MyViewpagerAdapter(getSupportFragmentManager(), fragments, tabNames);

        discoverViewPager.setAdapter(adapter);
        discoverViewPager.setCurrentItem(0);
        // Up to two pages on each side of the current one stay created, so with five tabs, moving
        // between neighbours does not rebuild them.
        discoverViewPager.setOffscreenPageLimit(2);

        discoverTabLayout.setupWithViewPager(discoverViewPager);
        discoverTabLayout.setSelectedTabIndicator(R.drawable.bg_home_item);
    }

    @OnClick(R.id.ac_back)
    public void onViewClicked() {
        finish();
    }
}
