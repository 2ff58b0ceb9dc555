/*
 * Shows a paged list of column entries fetched with Retrofit, with pull-to-refresh and load-more
 * through a SmartRefreshLayout. onCreate binds the views, starts the first request, then sets up
 * the list and the refresh listeners. Both listeners change the shared page field and call
 * loadData, whose callback appends each non-empty page to the adapter. Every callback ends both
 * the refresh and the load-more indicators. A failed request is sent again for the same page, and
 * the retry count is reset only when a response arrives.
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
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.SpecialColumnAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.SpecialColumnBean;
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

public class SpecialColumnActivity extends AppCompatActivity {

    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.ac_title)
    TextView acTitle;
    @BindView(R.id.discover_recycler)
    RecyclerView discoverRecycler;
    @BindView(R.id.discover_SmartRefreshLayout)
    SmartRefreshLayout discoverSmartRefreshLayout;
    private SpecialColumnAdapter adapter;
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
        acTitle.setText("专栏");
        // The request starts before the adapter is created below. This works because Retrofit's
        // enqueue delivers the callback later on the main thread, after onCreate has returned and
        // the adapter has been set.
        loadData();
        discoverRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        setupRefreshListeners();
        adapter = new SpecialColumnAdapter(this);
        discoverRecycler.setAdapter(adapter);
    }

    private void loadData(){
        RetrofitClient.getInstance().getApiService().getSpecialColumnList(
                "App.Mixed_Cnfol.Zl", page, "1")
                .enqueue(new Callback<SpecialColumnBean>() {
                    @Override
                    public void onResponse(Call<SpecialColumnBean> call, Response<SpecialColumnBean> response) {
                        // Any HTTP response resets the retry count, even one whose body code is
                        // not 200, so a later failure gets the full number of retries again.
                        retries = 0;
                        finishRefreshAndLoad();
                        SpecialColumnBean specialColumnBean = response.body();
                        // Only a body with code 200 and a non-empty data list is appended; in
                        // every other case the list is left as it was.
                        if (specialColumnBean != null && specialColumnBean.getCode() == 200){
                            List<SpecialColumnBean.DataBean> data =
                                    specialColumnBean.getData();
                            if (data != null && !data.isEmpty()){
                                adapter.addData(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SpecialColumnBean> call, Throwable t) {
                        // A failed request is sent again at once for the same page, up to
                        // CommonUtils.MAX_RETRIES times in a row.
                        CommonUtils.logInfo("博客数据加载失败，请求再次进行加载");
                        // The counter is compared before it is increased. If MAX_RETRIES were 2,
                        // failures seen with retries 0 and 1 send again, while the third failure
                        // (retries 2) stops and leaves retries at 3 until a response resets it.
                        if (retries++ < CommonUtils.MAX_RETRIES) loadData();
                        // The indicators are closed even when a retry was just sent, so the
                        // spinner stops while that request is still pending.
                        finishRefreshAndLoad();
                    }
                });
    }
    private void setupRefreshListeners() {
        discoverSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from the first page and empties the list that
                // adapter.getData() returns, so the fresh page replaces the old entries instead of
                // following them.
                page = 1;
                if (null != adapter){
                    List<SpecialColumnBean.DataBean> data =
                            adapter.getData();
                    if (data != null) data.clear();
                    loadData();
                }
            }
        });
        discoverSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before asking. The page is not moved back if that request
                // fails.
                page++;
                loadData();
            }
        });
    }
    /**
     * Ends both indicators because the callback cannot tell whether a refresh or a load-more
     * started the request. The null check covers the field having been cleared, as the binding's
     * unbind does.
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
