/*
 * Lists the logged-in user's favorites page by page with pull-to-refresh and load-more.
 * loadFavorites reads the user from MainActivity.userStore, requests page pageIndex with five
 * items and appends any returned items to the adapter; refresh resets pageIndex to 1 and clears
 * the list, load-more increments it. Each request path ends in finishRefresh unless the activity
 * is finishing. Failed requests are resent for the same page, counted in retries.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.GrScContentAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ScBean;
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
 *
 * 我的收藏
 */

public class MyFavoriteActivity extends AppCompatActivity {

    @BindView(R.id.id_break)
    ImageView idBreak;
    @BindView(R.id.gr_sc_recycler)
    RecyclerView grScRecycler;
    @BindView(R.id.gr_sc_SmartRefreshLayout)
    SmartRefreshLayout grScSmartRefreshLayout;
    private GrScContentAdapter adapter; // recyclerview的收藏adapter
    /**
     * Page number sent with each request, starting at 1; changed only by the refresh and load-more
     * listeners.
     */
    private int pageIndex = 1; // 页数
    /** Failed requests sent again in a row, up to CommonUtils.MAX_RETRIES. */
    private int retries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        //注入ButterKnife
        ButterKnife.bind(this);
        //加载数据
        loadFavorites();
        //设置recyclerview的布局，及布局管理器
        grScRecycler.setLayoutManager(new LinearLayoutManager(MyFavoriteActivity.this, LinearLayoutManager.VERTICAL,false));
        //设置刷新
        setupRefresh();
        //绑定适配器
        adapter=new GrScContentAdapter(MyFavoriteActivity.this);
        // The first loadFavorites call happens before this assignment, but its result is only used
        // later in the asynchronous callback.
        grScRecycler.setAdapter(adapter);
    }


    /**
     * 加载数据
     */
    private void loadFavorites() {
        // Anything other than a stored LoginBean.DataBean, including nothing stored, is treated as
        // logged out and only stops the refresh indicators.
        Object user = MainActivity.userStore.get("user");
        if (user instanceof LoginBean.DataBean ) {
            //转换类型
            LoginBean.DataBean dataBean= (LoginBean.DataBean) user;
            //token
            String token= (String) dataBean.getToken();
            //用户id
            String user_id=  dataBean.getUser_id();

            RetrofitClient.getInstance().getApiService()
                    .getCollectList("App.Comment_CollectCURD.Get_list", token, user_id,"hp007",pageIndex,"5")
                    .enqueue(new Callback<ScBean>() {
                        @Override
                        public void onResponse(Call<ScBean> call, Response<ScBean> response) {
                            // Any HTTP reply, even one with a non-200 code, resets the
                            // consecutive-failure count and stops the indicators.
                            retries = 0;
                            finishRefresh();
                            ScBean scBean = response.body();
                            //如果等于200
                            if (scBean != null && scBean.getCode() == 200) {
                                List<ScBean.DataBean> data = scBean.getData();
                                //data不为空
                                if (data != null) {
                                    // An empty page, such as one past the last item, adds nothing
                                    // to the list.
                                    if (!data.isEmpty()) {
                                        adapter.addData(data);
                                    }

                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<ScBean> call, Throwable throwable) {
                            //页面已销毁则不再请求
                            if (isFinishing()){
                                // Returns without stopping the indicators or retrying, since the
                                // screen is going away.
                                return;
                            }
                            // The load is retried with the same pageIndex, up to
                            // CommonUtils.MAX_RETRIES times in a row.
                            if (retries++ < CommonUtils.MAX_RETRIES) loadFavorites();
                            // Runs whether or not a retry was sent. retries is compared before it
                            // is incremented: with a limit of 2, failures one and two resend
                            // (retries becomes 1, then 2) and failure three does not (retries
                            // becomes 3); it stays at or above the limit until a reply resets it.
                            finishRefresh();
                        }
                    });

        } else {
            //停止刷新
            finishRefresh();
        }
    }

    /**
     * 设置刷新
     */
    private void setupRefresh() {
        grScSmartRefreshLayout .setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and empties the current list so page 1 is not
                // appended twice.
                pageIndex = 1;
                if (adapter!=null){
                    //清除数据
                    List<ScBean.DataBean> data = adapter.getData();
                    if (data!=null){
                        // Clears the list returned by adapter.getData() before the reload.
                        data.clear();
                    }
                    loadFavorites();
                }

            }
        });
        grScSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Advanced before the request and not rolled back on failure, so a later load-more
                // asks for the page after the failed one.
                pageIndex++;
                loadFavorites();
            }
        });

    }

    /**
     * 停止刷新
     */
    private void finishRefresh(){
        //如果smartRefreshLayout不等于null
        if (grScSmartRefreshLayout!=null){
            // Both indicators are stopped together because the same callbacks serve refresh and
            // load-more.
            grScSmartRefreshLayout.finishRefresh();
            grScSmartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.id_break)
    public void onViewClicked() {
        finish();
    }
}
