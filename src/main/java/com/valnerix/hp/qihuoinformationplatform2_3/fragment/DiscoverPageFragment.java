/*
 * Shows one category's news list in a RecyclerView with pull-to-refresh and load-more paging.
 * onViewCreated starts the first request, sets up the list and the refresh listeners and creates
 * the adapter; loadData fetches the current page and appends each non-empty reply to the adapter.
 * Pull-to-refresh empties the adapter's list and reloads page 1, load-more advances page and
 * fetches the next one. Each reply, and each failure while the view exists, ends both refresh
 * indicators, and such failures are retried up to CommonUtils.MAX_RETRIES times in a row.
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
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.DiscoverPageAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.DiscoverBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

//发现页面
@SuppressLint("ValidFragment")
public class DiscoverPageFragment extends Fragment {

    /**
     * category: 资讯频道的分类
     */
    private String category;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView uses it to null the three bound
     * views, which is why the callbacks check them for null.
     */
    Unbinder unbinder;
    @BindView(R.id.home_page_recycler)
    RecyclerView homePageRecycler;
    @BindView(R.id.home_page_smartRefreshLayout)
    SmartRefreshLayout homePageSmartRefreshLayout;
    @BindView(R.id.home_pb)
    ProgressBar homePb;
    private Activity activity;
    private DiscoverPageAdapter adapter;

    /**
     * Set by the caller on the instance, copied to the adapter as its category in onViewCreated,
     * and written to the saved state.
     */
    public String tabName = null;

    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it before fetching.
     */
    private int page = 1;
    /** Failed requests in a row; a reply resets it. */
    private int retries;

    /**
     * Used when the framework recreates the fragment; onCreateView then reads category back from
     * the arguments and tabName from the saved state.
     */
    public DiscoverPageFragment() {
    }

    @SuppressLint("ValidFragment")
    public DiscoverPageFragment(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Fields start null in a recreated fragment, so each value is restored only when missing,
        // and a null arguments bundle or saved state leaves it null.
        if (category == null && getArguments() != null) category = getArguments().getString("category");
        if (tabName == null && savedInstanceState != null) tabName = savedInstanceState.getString("tabName");
        activity = getActivity();
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData only enqueues the request, so its reply is handled later; onResponse depends on
        // the adapter assigned below being in place by then.
        loadData();
        homePageRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setupRefresh();
        adapter = new DiscoverPageAdapter(activity);
        // tabName must be set before this point: its current value is copied now, and reassigning
        // the field later does not reach the adapter.
        adapter.category = tabName;
        homePageRecycler.setAdapter(adapter);
    }

    //获取数据
    private void loadData() {
        // Requests page number page for category; this callback handles every attempt, including
        // the retries started from onFailure.
        RetrofitClient.getInstance().getApiService().getDiscoverList("App.Mixed_Jrj.Zx",category,page).enqueue(new Callback<DiscoverBean>() {
            @Override
            public void onResponse(Call<DiscoverBean> call, Response<DiscoverBean> response) {
                // Any reply, even an error code or an empty body, resets the retry count and stops
                // the refresh and load-more indicators.
                retries = 0;
                finishRefresh();
                DiscoverBean discoverBean = response.body();
                if (discoverBean == null) {
                    return;
                }
                // Only code 200 with a non-empty list is appended, so an empty last page leaves
                // the list unchanged and keeps the progress bar showing if nothing has arrived
                // yet.
                if (discoverBean.getCode() == 200) {
                    List<DiscoverBean.DataBean> data = discoverBean.getData();
                    if(data!=null&&!data.isEmpty()){
                        adapter.appendData(data);
                        // homePb is null once the view has been unbound, so a reply after
                        // onDestroyView skips it.
                        if(homePb!=null){
                            homePb.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DiscoverBean> call, Throwable t) {
                // No retry without a view: before onCreateView or after onDestroyView.
                if(activity ==null || getView() == null){
                    return;
                }
                CommonUtils.logInfo("Home 页面内容请求失败，再次进行请求");
                // retries is compared before it is incremented: with a MAX_RETRIES of 3, failures
                // one to three see 0, 1 and 2 and each start a new request, and the fourth sees 3
                // and ends the chain.
                if (retries++ < CommonUtils.MAX_RETRIES) loadData();
                // The indicators stop even when a retry has just been enqueued, so the refresh
                // ends on screen while the retry runs.
                finishRefresh();
            }
        });
    }
    private void setupRefresh(){
        homePageSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The adapter's own list is cleared in place and notified before page 1 is
                // fetched, so the reply fills an empty list; without an adapter nothing is
                // reloaded.
                page = 1;
                if(adapter!=null){
                    List<DiscoverBean.DataBean> dataBeans = adapter.getDataBeans();
                    if(dataBeans!=null){
                        dataBeans.clear();
                    }
                    adapter.notifyDataSetChanged();
                    loadData();
                }
            }
        });
        homePageSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the request, so the reply is appended after the
                // items already shown.
                page++;
                loadData();
            }
        });
    }
    private void finishRefresh(){
        if(homePageSmartRefreshLayout !=null){
            // Both indicators are finished because one callback serves refresh and load-more
            // requests alike and does not know which started it; the null check covers replies
            // after the view is unbound.
            homePageSmartRefreshLayout.finishRefresh();
            homePageSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreateView; category needs no entry here because it already
        // lives in the arguments.
        outState.putString("tabName", tabName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }
}
