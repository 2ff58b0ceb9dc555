/*
 * Builds the home screen: six news tabs over a ViewPager, an auto-playing image banner, and search
 * and history buttons. onCreateView inflates the layout and binds the view fields. onViewCreated
 * then builds the pager, styles the tabs and configures the banner, and only after that sends the
 * banner request, because the reply fills lists that setupBanner creates. A banner reply copies
 * image addresses and titles into those lists and starts playback, and a tap on a slide opens
 * ContentActivity with that slide's article. onDestroyView clears the bound views, which is why
 * the network callback checks homeBanner for null.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.ContentActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.HistoriesActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.SearchActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.MyViewpagerAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomeBannerBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    @BindView(R.id.home_search)
    FrameLayout homeSearch;
    @BindView(R.id.home_lsjl)
    LinearLayout homeLsjl;
    @BindView(R.id.home_TabLayout)
    TabLayout homeTabLayout;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_ViewPager)
    ViewPager homeViewPager;
    Unbinder unbinder;
    /**
     * bannerImages and bannerTitles are filled from the same reply list in the same order, so
     * entry i of each belongs to one slide.
     */
    private ArrayList<String> bannerImages;
    private ArrayList<String> bannerTitles;
    /**
     * Host activity, captured in onCreateView; it is the Intent context for every screen opened
     * from this fragment.
     */
    Activity activity;
    private MyViewpagerAdapter pagerAdapter;
    /** Failed banner requests in a row; a reply resets it. */
    private int retries;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        activity = getActivity();
        // Binding assigns each @BindView field and hooks the two click handlers; the returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupBanner must come before loadBannerData, because the reply appends to bannerImages
        // and bannerTitles, which stay null until setupBanner creates them.
        setupViewPager();
        homeTabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_lucency)));
        setupBanner();
        loadBannerData();
    }

    private void setupViewPager() {
        // titles and ids are matched by position: tab i is labelled titles[i] and shows a
        // HomePageFragment for ids[i], so both arrays must keep the same length and order.
        String[] titles = new String[]{"热点推荐", "名家论市", "机构论市", "期市动态", "金融期货", "原油期货"};
        String[] ids = new String[]{"1902", "1615", "1921", "4108", "4131", "4372"};

        List<Fragment> fragments = new ArrayList<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            // This constructor also stores the id in the page's arguments, so the page can read it
            // back if the framework recreates it.
            fragments.add(new HomePageFragment(ids[i]));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new MyViewpagerAdapter(getChildFragmentManager(), fragments, titles);
        homeViewPager.setAdapter(pagerAdapter);
        homeViewPager.setCurrentItem(0);
        // Keeps up to two pages on each side of the visible one alive. For example, moving from
        // tab 0 to tab 2 does not destroy tab 0's view, which would otherwise rebuild it and send
        // its first request again.
        homeViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds one tab per adapter page, so it must follow setAdapter.
        homeTabLayout.setupWithViewPager(homeViewPager);
        homeTabLayout.setSelectedTabIndicator(R.drawable.bg_home_item);
    }

    /**
     * Loader the banner calls for each slide image; it is created in setupBanner.
     */
    private BannerImageLoader imageLoader;

    // 设置 banner 属性
    private void setupBanner() {
        imageLoader = new BannerImageLoader();
        bannerImages = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        homeBanner.setBannerStyle(4);
        homeBanner.setImageLoader(imageLoader);
        homeBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        // Titles are handed over here while the list is still empty; the reply later adds to this
        // same list object and does not call setBannerTitles again.
        homeBanner.setBannerTitles(bannerTitles);
        // While auto-play is on, slides advance every 3000 ms, that is every three seconds.
        homeBanner.setDelayTime(3000);
        homeBanner.isAutoPlay(true);
        homeBanner.setIndicatorGravity(6);
    }

    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads through the application context, so the image request is not tied to the
            // activity. path is whatever setImages received, which here is an image address
            // string.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    private void loadBannerData() {
        // The request only runs in the background here; its callback runs later and may arrive
        // after the view is gone.
        RetrofitClient.getInstance().getApiService().getHomeBanner("https://m.cngold.org/", "1482", "hj")
                .enqueue(new Callback<HomeBannerBean>() {
                    @Override
                    public void onResponse(Call<HomeBannerBean> call, Response<HomeBannerBean> response) {
                        // Any reply, even a non-200 code or an empty body, ends the run of
                        // failures.
                        retries = 0;
                        HomeBannerBean bean = response.body();
                        // Only a body with code 200 is used; other replies are dropped without a
                        // retry.
                        if (bean != null && bean.getCode() == 200) {
                            List<HomeBannerBean.DataBean.ImgBean> img = bean.getData().getImg();
                            // Entries are appended to whatever the lists already hold, images
                            // first and then titles, both in the order of img.
                            for (int i = 0; i < img.size(); i++)
                                bannerImages.add(img.get(i).getImg());
                            for (int i = 0; i < img.size(); i++)
                                bannerTitles.add(img.get(i).getTitle());
                            // homeBanner is null once onDestroyView has unbound the views, so a
                            // late reply only fills the lists.
                            if (homeBanner != null) {
                                homeBanner.setImages(bannerImages).start();
                                // The click listener gets the reply's own list, so a tap on slide
                                // p reads img.get(p).
                                bindBannerClick(homeBanner, img);
                            }
                        }
                    }

                    // The check uses retries before it is incremented. With a limit of 2, the
                    // first failure sees 0 and resends, the second sees 1 and resends, and the
                    // third sees 2 and stops. retries is then 3 and stays above the limit until a
                    // reply resets it.
                    @Override
                    public void onFailure(Call<HomeBannerBean> call, Throwable t) {
                        // On failure the same request is sent again at once, up to MAX_RETRIES times
                        // in a row.
                        if (retries++ < CommonUtils.MAX_RETRIES) loadBannerData();
                    }
                });
    }

    /**
     * Routes each slide tap to openArticle with the title, article address and image of that
     * entry; position indexes the images list passed in.
     */
    public void bindBannerClick(Banner banner, final List<HomeBannerBean.DataBean.ImgBean> images) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String title = images.get(position).getTitle();
                String url = images.get(position).getUrl();
                String img = images.get(position).getImg();
                openArticle(url, title, img);
            }
        });
    }

    /**
     * The article address goes out twice: wrapped in the request URL under "url" (its own ?, &
     * and # escaped) and as given under "wzUrl"; "id" is always empty here.
     */
    public void openArticle(String url, String title, String img) {
        CommonUtils.logInfo("Banner 准备请求文章");
        // Uri.encode keeps ':' and '/' and escapes the other reserved characters. A path such as
        // /a?b=1 becomes /a%3Fb%3D1, so its query cannot merge with the wrapper's own url
        // parameter.
        activity.startActivity(new Intent(activity, ContentActivity.class)
                .putExtra("url", "http://api.example/index.php/Home/interface4/cngold_acticle?url=" + Uri.encode(url, ":/"))
                .putExtra("title", title)
                .putExtra("wzUrl", url)
                .putExtra("wzType", "web")
                .putExtra("img1", img).putExtra("id", ""));
    }


    /**
     * A single handler serves both bound views and branches on the view id; the binding class
     * attaches it to each view's click listener.
     */
    @OnClick({R.id.home_search, R.id.home_lsjl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_lsjl:
                startActivity(new Intent(activity, HistoriesActivity.class));
                break;
            case R.id.home_search:
                startActivity(new Intent(activity, SearchActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields, homeBanner included, are null, while network callbacks still
        // pending can run.
        unbinder.unbind();
    }
}
