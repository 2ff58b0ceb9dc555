/*
 * Shows a paged forum comment list with pull-to-refresh and load-more, in one of two modes chosen
 * by category. In the 推荐 mode each non-empty reply is appended whole; in the 关注 mode only comments
 * whose user is in the reviewsFocus list held in MainActivity.userStore are appended, the match
 * count is written back to that store under attention, and an empty-state hint is shown when
 * nothing matches or no focus list is stored. onViewCreated builds the list and adapter before the
 * first request, refresh clears the adapter and reloads page 1, load-more fetches the next page,
 * and failures while the view exists are retried up to CommonUtils.MAX_RETRIES times in a row.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.MainActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.ForumAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ForumBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ForumLtFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.forum_recycler)
    RecyclerView forumRecycler;
    @BindView(R.id.forum_SmartRefreshLayout)
    SmartRefreshLayout forumSmartRefreshLayout;
    @BindView(R.id.market_null)
    TextView marketNull;
    @BindView(R.id.forum_progressBar)
    ProgressBar forumProgressBar;
    /**
     * Taken from getActivity in onCreateView; used as the context for the list and adapter and,
     * with getView, to skip retries when no view exists.
     */
    Activity activity;
    private ForumAdapter adapter;
    /**
     * One-based page sent with each request; reset to 1 on refresh and incremented on load-more.
     */
    private int page = 1;
    /** Failed requests in a row; a reply resets it. */
    private int retries;
    //推荐or关注 (kept in the saved state for instances the framework recreates)
    public String category = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //实现论坛界面
        View inflate = inflater.inflate(R.layout.fragment_forum, container, false);
        // Restored only when no value was set on the instance, since a recreated fragment starts
        // with category null.
        if (category == null && savedInstanceState != null) category = savedInstanceState.getString("category");
        activity = getActivity();
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        forumRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setupRefresh();
        adapter = new ForumAdapter(activity);
        forumRecycler.setAdapter(adapter);
        // The request is started last, once the adapter that onResponse appends to exists.
        loadData();
    }
    //获取论坛网络的数据
    private void loadData() {
        // Every attempt, including retries, sends the current page with the same fixed arguments;
        // the reply is filtered by category below.
        RetrofitClient.getInstance().getApiService()
                .Get_list("App.Comment_CURD.Get_list", page, "5", "YOUR_APP_ID", null, null).enqueue(new Callback<ForumBean>() {
            //成功返回的数据
            @Override
            public void onResponse(Call<ForumBean> call, Response<ForumBean> response) {
                retries = 0;
                finishRefresh();
                ForumBean forumBean = response.body();
                if (forumBean == null) {
                    return;
                }
                if (forumBean.getCode() == 200) {
                    List<ForumBean.DataBean> data = forumBean.getData();
                    if (data != null && !data.isEmpty()) {
                        // Only these two category values append anything; with any other value a
                        // non-empty reply still hides the progress bar but adds no rows.
                        if(category.equals("推荐")){
                            adapter.addData(data);
                        }else if(category.equals("关注")){
                            // The focus list counts only when stored as an ArrayList; its entries
                            // are matched against each comment's user with contains, that is with
                            // equals.
                            Object obj = MainActivity.userStore.get("reviewsFocus");
                            if(obj instanceof ArrayList){
                                List<String> reviewsFocus = (List<String>) obj;
                                ArrayList<ForumBean.DataBean> list = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    // Example: focus list [a, c] and a page whose users are a, b,
                                    // a keeps the two comments by a, saves attention as "2" and
                                    // clears the hint.
                                    if(reviewsFocus.contains(data.get(i).getUser())){
                                        list.add(data.get(i));
                                    }
                                }
                                CommonUtils.logInfo("准备保存的Size："+list.size());
                                // The count is saved as a string and covers only this page's
                                // matches, since each reply overwrites it.
                                MainActivity.userStore.put("attention",""+list.size());
                                adapter.addData(list);
                                // marketNull is null once the view is unbound, so late replies
                                // skip the hint.
                                if(marketNull !=null){
                                    if(list.size()<=0){
                                        marketNull.setText("前去行情进行关注吧。");
                                    }else{
                                        marketNull.setText("");
                                    }
                                }
                            }else{
                                // Without a stored focus list the adapter gets null instead of a
                                // list and the hint is shown.
                                adapter.addData(null);
                                if (marketNull != null) {
                                    marketNull.setText("前去行情进行关注吧。");
                                }
                            }
                        }
                        // Hidden after any non-empty reply with code 200, whichever branch ran.
                        if(forumProgressBar!=null){
                            forumProgressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ForumBean> call, Throwable t) {
                // No retry without a view: before onCreateView or after onDestroyView.
                if(activity ==null || getView() == null){
                    return;
                }
                // retries is tested before it grows, so with a MAX_RETRIES of 3 the first three
                // failures in a row each start a new request and the fourth stops; any reply
                // resets the count.
                if (retries++ < CommonUtils.MAX_RETRIES) loadData();
                finishRefresh();
            }
        });
    }

    private void setupRefresh() {
        forumSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The adapter's list is cleared in place and the change announced before page 1 is
                // requested, so the reply repopulates an empty list.
                page = 1;
                if (adapter != null) {
                    List<ForumBean.DataBean> dataBeans = adapter.getData();
                    if (dataBeans != null) {
                        dataBeans.clear();
                    }
                    adapter.notifyDataSetChanged();
                    loadData();
                }
            }
        });
        forumSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so the reply is appended as the next page.
                page++;
                loadData();
            }
        });
    }

    private void finishRefresh() {
        // Ends both indicators because the same callback answers refresh and load-more requests;
        // skipped once the view is unbound.
        if (forumSmartRefreshLayout != null) {
            forumSmartRefreshLayout.finishRefresh();
            forumSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView when the framework recreates the fragment.
        outState.putString("category", category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views; the null checks in the callbacks cover replies that arrive
        // after this.
        unbinder.unbind();
    }
}
