/*
 * Lists market quotes for one category code in a RecyclerView, showing either every returned row
 * or only those whose names the user follows. onCreateView restores the category and filter type
 * and binds the views. onStart sends the request and creates the adapter. The asynchronous reply
 * fills the adapter, sets the empty hint in the followed mode and hides the progress bar. The
 * filter type is written into the saved state so that a rebuilt instance keeps its mode.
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
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.MarketAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.MarketBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MarketPageItemFragment extends Fragment {

    Unbinder binding;
    private Activity activity;
    /**
     * The category code sent with each request; it comes from the constructor or, after a rebuild,
     * from the arguments.
     */
    private String categoryCode = null;
    /**
     * This must be set before onStart. Only "行情" and "自选" change the list; any other value leaves
     * the adapter as it was. It is kept in the saved state for instances the framework recreates.
     */
    public String filterType = null; // 用于区分是行情还是自选，以此向MarketAdapter传递参数
    private MarketAdapter adapter;

    @BindView(R.id.market_page_recycler)
    RecyclerView marketPageRecycler;
    @BindView(R.id.market_progressBar)
    ProgressBar marketProgressBar;
    @BindView(R.id.market_null)
    TextView marketNull; // 自选空的提示


    /**
     * Used when the framework recreates the fragment; onCreateView then reads categoryCode back
     * from the arguments and filterType from the saved state.
     */
    public MarketPageItemFragment() {
    }

    @SuppressLint("ValidFragment")
    public MarketPageItemFragment(String category) {
        // Stores the category in the field and in the arguments, so an instance rebuilt through
        // the empty constructor can read it back.
        this.categoryCode = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_item_page,container,false);
        // Each value is restored only when the field is still null, so a value set on this
        // instance wins over stored copies.
        if (categoryCode == null && getArguments() != null) categoryCode = getArguments().getString("category");
        if (filterType == null && savedInstanceState != null) filterType = savedInstanceState.getString("filterType");

        activity = getActivity();
        binding = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request is sent before the adapter exists. Its reply is handled asynchronously,
        // after this method has assigned adapter.
        loadData();
        marketPageRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // A new adapter on each start starts empty; the list shows rows again only once the new
        // reply arrives.
        adapter = new MarketAdapter(activity, filterType);
        marketPageRecycler.setAdapter(adapter);
    }

    private void loadData() {
        RetrofitClient.getInstance().getApiService().getMarketList("App.Mixed_Cnfol.Hq", categoryCode)
                .enqueue(new Callback<MarketBean>() {

                    @Override
                    public void onResponse(Call<MarketBean> call, Response<MarketBean> response) {
                        MarketBean marketBean = response.body();
                        // A null body or any code other than 200 leaves the list unchanged, but
                        // the progress bar is still hidden below.
                        if(marketBean != null && marketBean.getCode() == 200) {

                            // Market Gson response data
                            List<MarketBean.DataBean> data = marketBean.getData();

                            if(data != null && !data.isEmpty()) {
                                if(filterType.equals("行情")) {
                                    adapter.setData(data);
                                } else if(filterType.equals("自选")) {
                                    // 从缓存中获取所关注的市场行情名称数据添加到集合中
                                    Object userStoreMarket = MainActivity.userStore.get("market");
                                    // The followed names must be stored under "market" as an
                                    // ArrayList; anything else counts as nothing followed.
                                    if(userStoreMarket instanceof ArrayList) {
                                        @SuppressWarnings("unchecked")
                                        ArrayList<String> userStoreMarketList = (ArrayList<String>)userStoreMarket;
                                        List<MarketBean.DataBean> marketDataBean = new ArrayList();
                                        // Keeps server order and matches on exact name. For
                                        // example, rows named A, B, C with followed names [C, A]
                                        // give [A, C].
                                        for (int i =0; i<data.size(); i++) {
                                            if(userStoreMarketList.contains(data.get(i).getName())) {
                                                marketDataBean.add(data.get(i));
                                            }
                                        }
                                        adapter.setData(marketDataBean);



                                        // 根据marketDataBean.size()是否大于0来显示空提示
                                        if(marketNull != null) {
                                            // The hint text is emptied rather than the view
                                            // hidden, so the TextView stays in the layout in both
                                            // cases.
                                            if(marketDataBean.size() > 0) {
                                                marketNull.setText("");
                                            } else {
                                                marketNull.setText("前去行情进行关注吧。");
                                            }
                                        }

                                    } else {
                                        // Without a followed list the adapter is cleared and the
                                        // hint asks the user to follow something.
                                        adapter.setData(null);
                                        if(marketNull != null) {
                                            marketNull.setText("前去行情进行关注吧。");
                                        }
                                    }
                                }
                            } else if("自选".equals(filterType) && marketNull != null) {
                                marketNull.setText("前去行情进行关注吧。");
                            }
                        }
                        // The reply can arrive after onDestroyView has unbound the views and
                        // nulled this field, so it is checked before use.
                        if (marketProgressBar != null) {
                            marketProgressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<MarketBean> call, Throwable t) {
                        // A failed request is only logged; the progress bar stays visible and the
                        // list stays empty.
                        CommonUtils.logInfo("Market 页面内容请求失败");
                    }
                });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps filterType across a rebuild, since it is a public field set by the parent and not
        // passed through the arguments.
        outState.putString("filterType", filterType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }
}
