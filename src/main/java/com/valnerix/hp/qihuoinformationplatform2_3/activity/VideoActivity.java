/*
 * Shows a paged list of video entries fetched with Retrofit, with pull-to-refresh and load-more
 * through a SmartRefreshLayout. onCreate binds the views, sets up the list, listeners and adapter,
 * and only then starts the first request. The listeners change the shared page field and call
 * loadData. Its callback appends the items found in the first element of the response data. After
 * a failure the same page is requested again while the activity is not finishing, and the retry
 * count is reset only when a response arrives.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.VideoAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.VideoBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.ac_title)
    TextView acTitle;
    @BindView(R.id.discover_recycler)
    RecyclerView discoverRecycler;
    @BindView(R.id.discover_SmartRefreshLayout)
    SmartRefreshLayout discoverSmartRefreshLayout;
    private VideoAdapter adapter;
    /**
     * Page number sent with each request: it starts at 1, refresh sets it back to 1, and load-more
     * raises it by one. A retry reads it again, so it asks for the same page.
     */
    private int page = 1;
    /** Failed requests sent again in a row, up to CommonUtils.MAX_RETRIES. */
    private int retries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        ButterKnife.bind(this);
        acTitle.setText("视频");
        discoverRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        setupRefreshListeners();
        adapter = new VideoAdapter(this);
        discoverRecycler.setAdapter(adapter);

        // Loading starts last, once the adapter and listeners exist.
        loadData();
    }

    private void loadData(){
        // Every argument except page is fixed here, and the last three are passed as null.
        RetrofitClient.getInstance().getApiService().getVideoList(
                "App.Mixed_Fx678.Get_list","231",page,"5",null,null,null)
                .enqueue(new Callback<VideoBean>() {
                    @Override
                    public void onResponse(Call<VideoBean> call, Response<VideoBean> response) {
                        // Any HTTP response resets the retry count, even one whose body code is
                        // not 200.
                        retries = 0;
                        finishRefreshAndLoad();
                        VideoBean videoBean = response.body();
                        if (videoBean != null && videoBean.getCode() == 200){
                            // Items come from the list inside the first element of the response's
                            // data. A null or empty list adds nothing.
                            List<VideoBean.DataBean.ListBean> data =
                                    videoBean.getData().get(0).getList();
                            if (data != null && !data.isEmpty()){
                                adapter.addData(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoBean> call, Throwable t) {
                        // Once the activity is finishing, a failure neither sends a retry nor
                        // touches the refresh layout, and retries is left unchanged.
                        if (!isFinishing()){
                            // A failed request is sent again at once for the same page, up to
                            // CommonUtils.MAX_RETRIES times in a row.
                            if (retries++ < CommonUtils.MAX_RETRIES) loadData();
                            finishRefreshAndLoad();
                        }
                    }
                });
    }
    private void setupRefreshListeners() {
        discoverSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from the first page and empties the list that
                // adapter.getData() returns, so the fresh page replaces the old entries.
                page = 1;
                if (null != adapter){
                    List<VideoBean.DataBean.ListBean> data =
                            adapter.getData();
                    if (data != null) data.clear();
                    loadData();
                }
            }
        });
        discoverSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });
    }
    /**
     * Ends both indicators because the callback cannot tell which gesture started the request. The
     * null check covers the field having been cleared by unbind.
     */
    private void finishRefreshAndLoad(){
        if (discoverSmartRefreshLayout != null){
            discoverSmartRefreshLayout.finishRefresh();
            discoverSmartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.ac_back)
    public void onViewClicked() {
        finish();
    }
}
