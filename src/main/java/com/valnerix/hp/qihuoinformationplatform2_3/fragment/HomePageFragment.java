/*
 * Shows one category's article list inside a home tab, with pull-to-refresh and load-more paging.
 * The category id comes in through the constructor and is also saved in the arguments, so a
 * recreated fragment can read it back. onViewCreated queues the first request, then sets up the
 * list, the refresh listeners and the adapter. Each reply hands its page to the adapter and stops
 * both refresh spinners. page is shared state: refresh resets it to 1 and clears the list,
 * load-more increments it, and loadData sends whatever value it holds.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.HomePageAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomePageBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

@SuppressLint("ValidFragment")
public class HomePageFragment extends Fragment {
    @BindView(R.id.home_pb)
    ProgressBar homePb;

    @BindView(R.id.home_page_recycler)
    RecyclerView homePageRecycler;
    @BindView(R.id.home_page_smartRefreshLayout)
    SmartRefreshLayout homePageSmartRefreshLayout;
    Unbinder unbinder;

    private Activity activity;
    /**
     * Category id sent with every page request; it comes from the constructor or, after
     * recreation, from the arguments.
     */
    private String category;
    private HomePageAdapter adapter;
    /**
     * Page number the next request asks for; it starts at 1.
     */
    private int page = 1;
    /** Failed requests in a row; a reply resets it. */
    private int retries;

    /**
     * Used when the framework recreates the fragment; onCreateView then reads category back from
     * the arguments that the other constructor set.
     */
    public HomePageFragment() {
    }

    @SuppressLint("ValidFragment")
    public HomePageFragment(String id) {
        // The field is set directly for this instance; the copy in the arguments serves instances
        // the framework builds with the no-argument constructor.
        category = id;
        Bundle args = new Bundle();
        args.putString("category", id);
        setArguments(args);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // category is filled here only when the constructor did not set it, so the arguments are
        // read only after recreation.
        if (category == null && getArguments() != null) category = getArguments().getString("category");
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is only queued here; the adapter it fills is created a few lines below,
        // before this method returns.
        loadData();
        homePageRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setupRefresh();
        adapter = new HomePageAdapter(activity);
        homePageRecycler.setAdapter(adapter);
    }

    private void loadData() {
        RetrofitClient.getInstance().getApiService().getHomePage("App.Mixed_Cnfol.Zx", page, category)
                .enqueue(new Callback<HomePageBean>() {
                    @Override
                    public void onResponse(Call<HomePageBean> call, Response<HomePageBean> response) {
                        // Any reply resets the failure count, even one with no usable data.
                        retries = 0;
                        // The spinners stop on every reply, whether or not it carries data.
                        finishRefreshing();
                        HomePageBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            List<HomePageBean.DataBean> data = bean.getData();
                            // A missing or empty page adds nothing and leaves the progress bar as
                            // it is. For example, a load-more past the last page leaves the list
                            // unchanged.
                            if (data != null && !data.isEmpty()) {
                                adapter.addData(data);
                                // homePb is null after unbind, so a reply that arrives after
                                // onDestroyView skips this step.
                                if (homePb != null) homePb.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HomePageBean> call, Throwable t) {
                        // activity is only set in onCreateView, and getView is null after
                        // onDestroyView, so no retry happens without a view.
                        if (activity == null || getView() == null) return;
                        CommonUtils.logInfo("Home 页面内容请求失败，再次进行请求");
                        // The count is compared before it is incremented. With a limit of 3,
                        // failures one to three each resend and the fourth stops. A resend asks
                        // for the current page value.
                        if (retries++ < CommonUtils.MAX_RETRIES) loadData();
                        // This runs whether or not a resend went out, so the spinner stops on each
                        // failure.
                        finishRefreshing();
                    }
                });
    }

    /**
     * Both listeners change page before calling loadData, so each request asks for the new value.
     * After two load-mores page is 3, and a refresh sets it back to 1.
     */
    private void setupRefresh() {
        homePageSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //清空数据，加载最新
                page = 1;
                // Without an adapter, nothing is cleared and no request is sent.
                if (adapter != null) {
                    List<HomePageBean.DataBean> data = adapter.getData();
                    if (data != null) data.clear();
                    // Shows the emptied list before the new first page arrives.
                    adapter.notifyDataSetChanged();
                    loadData();
                }
            }
        });
        homePageSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                page++;
                loadData();
            }
        });
    }

    /**
     * The null check covers callbacks that arrive after unbind has cleared the layout field. Both
     * finishers are called because one method serves both refresh and load-more.
     */
    private void finishRefreshing() {
        if (homePageSmartRefreshLayout != null) {
            homePageSmartRefreshLayout.finishRefresh();
            homePageSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
