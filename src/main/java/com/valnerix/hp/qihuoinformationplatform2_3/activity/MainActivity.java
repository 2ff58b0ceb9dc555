/*
 * Hosts a bottom tab bar with five fragment tabs and creates the userStore that LoginActivity and
 * MyFavoriteActivity read through the static field. Each onCreate replaces userStore with a new
 * PrefsHelper, so it is only set once this activity has been created.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjm.bottomtabbar.BottomTabBar;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.DiscoverFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.HomeFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.InteractionFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MarketFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

/**
 *
 * 主页面
 */

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.main_bottomTabBar)
    BottomTabBar mainBottomTabBar;
    /**
     * Static so other activities can reach it without a reference to this one; null until onCreate
     * runs.
     */
    public static CommonUtils.PrefsHelper userStore;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Must come after setContentView so main_bottomTabBar is bound before init is called on
        // it.
        ButterKnife.bind(this);
        userStore = new CommonUtils.PrefsHelper(MainActivity.this,"GT", MODE_PRIVATE, true);
        // 初始化底部导航栏并添加各个页面
        mainBottomTabBar.init(getSupportFragmentManager())
                .setTabPadding(8f, 2f, 8f)
                .addTabItem("首页", R.drawable.ic_home_s, R.drawable.ic_home_u, HomeFragment.class)
                .addTabItem("行情", R.drawable.ic_market_s, R.drawable.ic_market_u, MarketFragment.class)
                .addTabItem("发现", R.drawable.ic_discover_s, R.drawable.ic_discover_u, DiscoverFragment.class)
                .addTabItem("互动", R.drawable.ic_interaction_s,R.drawable.ic_interaction_u, InteractionFragment.class)
                .addTabItem("我的", R.drawable.ic_my_s, R.drawable.ic_my_u, MyFragment.class)
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    // The tab-change callback is empty, so nothing extra happens when the user
                    // switches tabs.
                    @Override
                    public void onTabChange(int index, String name) {

                    }    });
    }
};
