/*
 * Shows a paged list of flash news in a RecyclerView inside a SmartRefreshLayout. onCreate starts
 * loading page 1, then sets up the layout manager, the refresh and load-more listeners and the
 * adapter. loadNews requests the current page and appends any non-empty result; pull-to-refresh
 * resets page to 1 and empties the list before reloading, while load-more advances page. Each
 * response or failure ends both the refresh and the load-more indicators.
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
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.FlashAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.FlashBean;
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

public class FlashActivity extends AppCompatActivity {

    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.ac_title)
    TextView acTitle;
    @BindView(R.id.discover_recycler)
    RecyclerView discoverRecycler;
    @BindView(R.id.discover_SmartRefreshLayout)
    SmartRefreshLayout discoverSmartRefreshLayout;

    private FlashAdapter adapter;

    /**
     * Page number sent with each request; it starts at 1, is reset by refresh and raised by
     * load-more.
     */
    private int page = 1;
    /** Failed requests sent again in a row, up to CommonUtils.MAX_RETRIES. */
    private int retries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        ButterKnife.bind(this);

        acTitle.setText("快讯");

        // 请求快讯数据
        loadNews();

        // The request sent just above is asynchronous, so its reply is handled after onCreate
        // returns, by which time the adapter below exists.
        discoverRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        setupRefresh();

        adapter = new FlashAdapter(this);
        discoverRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.ac_back)
    public void onViewClicked() {
        finish();
    }

    private void loadNews() {

        String service = "App.Mixed_Cnfol.Kx";

        RetrofitClient.getInstance().getApiService().getFlashNews(service, page)
                .enqueue(new Callback<FlashBean>() {
                    @Override
                    public void onResponse(Call<FlashBean> call, Response<FlashBean> response) {
                        // Any response, even an error one, ends the run of failures, so the next
                        // failure gets the full retry count again.
                        retries = 0;
                        stopRefreshing();
                        FlashBean flashBean = response.body();
                        // Only a code of 200 with a non-empty data list is appended. Any other
                        // response, or an HTTP error with no body, leaves the list unchanged.
                        if (flashBean != null && flashBean.getCode() == 200) {
                            List<FlashBean.DataBean> datas = flashBean.getData();
                            if (datas != null && !datas.isEmpty()) {
                                adapter.appendData(datas);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FlashBean> call, Throwable t) {
                        // The counter is reset only by a response, so once the limit is passed,
                        // later failures, even from a fresh refresh or load-more, are not retried
                        // until some response arrives.
                        CommonUtils.logInfo("快讯数据加载失败，请求再次进行加载");
                        // On failure the same page is requested again at once, up to
                        // CommonUtils.MAX_RETRIES times in a row.
                        if (retries++ < CommonUtils.MAX_RETRIES) loadNews();
                        // Runs right after a retry is sent, so the indicators stop while that
                        // retry is still pending.
                        stopRefreshing();
                    }
                });
    }

    private void setupRefresh() {
        // 刷新监听
        discoverSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1; //刷新时复位加载请求的数据
                // Refresh does nothing until the adapter exists; otherwise the old rows are
                // dropped so page 1 replaces them instead of being appended after them.
                if (adapter != null) {
                    List<FlashBean.DataBean> datas = adapter.getDataBeans();
                    if (datas != null) datas.clear(); //清空旧的数据
                    loadNews(); //重新加载最新数据
                }
            }
        });

        // 设置加载更多监听
        discoverSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request and not rolled back on failure, so retries ask
                // for the same new page; e.g. after page 2 loads, a pull-up asks for page 3.
                page++; // 请求下一页的数据
                loadNews(); // 加载更多

            }
        });
    }

    /**
     * Both indicators are finished because one loader serves refresh and load-more and does not
     * track which gesture started it; the null check covers the layout field being null.
     */
    private void stopRefreshing() {
        if (discoverSmartRefreshLayout != null) {
            discoverSmartRefreshLayout.finishRefresh();
            discoverSmartRefreshLayout.finishLoadMore();
        }
    }
}
