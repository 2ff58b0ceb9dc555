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
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.BlogsAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.BlogsBean;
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

/**
 * Shows a paged blog list. Pull-to-refresh starts again from page 1, and load-more requests the
 * next page. Rows open Content2Activity (BlogsAdapter does it).
 */
public class BlogsActivity extends AppCompatActivity {

    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.ac_title)
    TextView acTitle;
    @BindView(R.id.discover_recycler)
    RecyclerView discoverRecycler;
    @BindView(R.id.discover_SmartRefreshLayout)
    SmartRefreshLayout discoverSmartRefreshLayout;

    private BlogsAdapter adapter;

    /** Page number sent with each request: 1 after a refresh, one more per load-more. */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        ButterKnife.bind(this);

        acTitle.setText("博客");

        discoverRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        setupRefresh();

        adapter = new BlogsAdapter(this);
        discoverRecycler.setAdapter(adapter);

        loadBlogs();
    }

    @OnClick(R.id.ac_back)
    public void onViewClicked() {
        finish();
    }

    private void loadBlogs() {
        RetrofitClient.getInstance().getApiService().getBlogs("App.Mixed_Cnfol.Bk_list", page)
                .enqueue(new Callback<BlogsBean>() {
                    @Override
                    public void onResponse(Call<BlogsBean> call, Response<BlogsBean> response) {
                        BlogsBean blogsBean = response.body();
                        // Only a code of 200 with a non-empty data list is appended.
                        if (blogsBean.getCode() == 200) {
                            List<BlogsBean.DataBean> datas = blogsBean.getData();
                            if (datas != null && !datas.isEmpty()) {
                                adapter.appendData(datas);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BlogsBean> call, Throwable t) {
                        CommonUtils.logInfo("博客数据加载失败");
                        stopRefreshing();
                    }
                });
        stopRefreshing();
    }

    private void setupRefresh() {
        discoverSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (adapter != null) {
                    List<BlogsBean.DataBean> datas = adapter.getDataBeans();
                    // Old items are cleared first, so page 1 replaces the list.
                    if (datas != null) datas.clear();
                    loadBlogs();
                }
            }
        });

        discoverSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadBlogs();
            }
        });
    }

    private void stopRefreshing() {
        // The bound layout is null after unbinding, so this call is skipped then.
        if (discoverSmartRefreshLayout != null) {
            discoverSmartRefreshLayout.finishRefresh();
            discoverSmartRefreshLayout.finishLoadMore();
        }
    }
}
