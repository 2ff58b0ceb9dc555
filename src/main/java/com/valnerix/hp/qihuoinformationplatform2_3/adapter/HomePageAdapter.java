/*
 * Shows the home page as a list in which each row holds three article slots and an embedded list
 * that loads separately. addData stores or appends the article entries and redraws the list, and
 * binding fills a row's three slots from consecutive entries starting at the row's own position,
 * wrapping to the start. Each row holder, when built, creates its own HomePageItme24Adapter and at
 * once requests that list's data over the network, reloading it on pull-to-refresh or load-more.
 * Tapping a slot image opens Content2Activity with the link, title and thumbnail that the last
 * bind saved in the holder.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.Content2Activity;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomePage24Bean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomePageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * The adapter is untyped, so onBindViewHolder casts each holder to BaseHolder; this holds because
 * createBaseHolder is where every holder comes from.
 */
public class HomePageAdapter extends RecyclerView.Adapter {
    //项目列表
    private List<HomePageBean.DataBean> dataList;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBaseHolder((BaseHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout, since createBaseHolder inflates item_home_page whatever
        // viewType is.
        return createBaseHolder(parent, viewType);
    }

    public HomePageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored list itself, so changes made through it reach the adapter without any
     * notify.
     */
    public List<HomePageBean.DataBean> getData() {
        return dataList;
    }

    //填充数据
    //添加item
    public void addData(List<HomePageBean.DataBean> data) {
        // The first call adopts the caller's list as the backing list, so later appends also
        // change that caller's list; notifyDataSetChanged then redraws every row, not just the new
        // ones.
        if (dataList == null) {
            dataList = data;
        } else {
            dataList.addAll(dataList.size(), data);
        }
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    //创建holder
    @NonNull
    public BaseHolder createBaseHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the view itself while the
        // parent's layout parameters still apply.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_page, parent, false);
        // The holder's constructor starts a network load, so every created row issues at least one
        // request.
        return new BaseHolder(view, context);
    }

    //填充数据
    public void bindBaseHolder(@NonNull BaseHolder holder, int position) {
        // Index i of these three arrays is slot i of the row, the same index used for the holder's
        // link, title and thumbnail arrays and by its click listener.
        final ImageView[] c_images = new ImageView[3];
        c_images[0] = holder.c1Image;
        c_images[1] = holder.c2Image;
        c_images[2] = holder.c3Image;

        final TextView[] c_titles = new TextView[3];
        c_titles[0] = holder.c1Title;
        c_titles[1] = holder.c2Title;
        c_titles[2] = holder.c3Title;

        final TextView[] c_times = new TextView[3];
        c_times[0] = holder.c1Time;
        c_times[1] = holder.c2Time;
        c_times[2] = holder.c3Time;

        // When position runs past the end, it restarts at 0. Example with 4 entries at position 3:
        // the slots show entries 3, 0, 1.
        HomePageBean.DataBean dataBean = null;
        for (int i = 0; i < 3; i++, position++) {
            // The check is repeated for each slot: with a single entry and position 0, slots 1 and
            // 2 both wrap, and all three slots show entry 0.
            if (position < dataList.size()) {
                dataBean = dataList.get(position);
            } else {
                position = 0;
                dataBean = dataList.get(position);
            }
            // A null entry leaves slot i showing whatever an earlier bind of this recycled holder
            // put there.
            if (dataBean != null) {
                c_titles[i].setText(dataBean.getTitle());
                c_times[i].setText(dataBean.getCreatedTime());
                // Saved per slot so the image click listener can build its Intent without reaching
                // back into the adapter's list.
                holder.imageUrls[i] = dataBean.getUrl();
                holder.imageTitles[i] = dataBean.getTitle();

                // getThumb is preferred and getThumb2 is used only when it is null; with neither,
                // the image is hidden, so that slot cannot be tapped and its older imageThumbs
                // value is never sent.
                String image = dataBean.getThumb();
                if (image != null) {
                    holder.imageThumbs[i] = image;
                    c_images[i].setVisibility(View.VISIBLE);
                    // Glide loads in the background and replaces any earlier request on the same
                    // view, so a recycled slot does not end up with the previous row's image.
                    Glide.with(getContext()).asBitmap().load(image).into(c_images[i]);
                } else {
                    image = dataBean.getThumb2();
                    if (image != null) {
                        holder.imageThumbs[i] = image;
                        c_images[i].setVisibility(View.VISIBLE);
                        Glide.with(getContext()).asBitmap().load(image).into(c_images[i]);
                    } else {
                        c_images[i].setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    //items总数
    @Override
    public int getItemCount() {
        // The list is null before the first addData, which gives an empty page.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds one row: views for three slots, the per-slot data saved by bindBaseHolder, and an
     * embedded list with its own adapter, refresh layout and failure counter. That state lives in
     * the holder, so a recycled holder keeps its loaded nested list across rebinds.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        /**
         * Indexed by slot 0 to 2; bindBaseHolder writes these and the image click listener reads
         * them.
         */
        String[] imageUrls = new String[3];
        String[] imageTitles = new String[3];
        String[] imageThumbs = new String[3];

        @BindView(R.id.c1_image)
        RoundedImageView c1Image;
        @BindView(R.id.c1_title)
        TextView c1Title;
        @BindView(R.id.c1_time)
        TextView c1Time;
        @BindView(R.id.c1_collect)
        ImageView c1Collect;
        @BindView(R.id.c1)
        ConstraintLayout c1;

        @BindView(R.id.c2_image)
        RoundedImageView c2Image;
        @BindView(R.id.c2_title)
        TextView c2Title;
        @BindView(R.id.c2_time)
        TextView c2Time;
        @BindView(R.id.c2_collect)
        ImageView c2Collect;
        @BindView(R.id.c2)
        ConstraintLayout c2;

        @BindView(R.id.c3_image)
        RoundedImageView c3Image;
        @BindView(R.id.c3_title)
        TextView c3Title;
        @BindView(R.id.c3_time)
        TextView c3Time;
        @BindView(R.id.c3_collect)
        ImageView c3Collect;
        @BindView(R.id.c3)
        ConstraintLayout c3;

        @BindView(R.id.home_page_24_recycler)
        RecyclerView homePage24Recycler;
        @BindView(R.id.home_page_24_smartRefreshLayout)
        SmartRefreshLayout homePage24SmartRefreshLayout;

        /**
         * Created once in the constructor, so the network callbacks and refresh listeners all feed
         * this same adapter.
         */
        private HomePageItme24Adapter adapter;
        // Failed loads in a row, so onFailure retries at most CommonUtils.MAX_RETRIES times.
        private int retries;

        Context context;

        public BaseHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Binding must come before the listeners, layout manager and refresh setup below,
            // since those calls use the bound fields.
            ButterKnife.bind(this, itemView);
            setImageClickListener(c1Image);
            setImageClickListener(c2Image);
            setImageClickListener(c3Image);
            homePage24Recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            initRefreshLayout();
            adapter = new HomePageItme24Adapter(context);
            homePage24Recycler.setAdapter(adapter);
            // A freshly built adapter has no list yet, so getData returns null here and only
            // loadData runs.
            if (adapter != null) {
                List<HomePage24Bean.DataBean> data = adapter.getData();
                if (data != null) {
                    data.clear();
                }
                loadData();
            }
        }

        /**
         * Asks the API for this list's data and passes the result to the nested adapter; the same
         * request serves the first load, refresh and load-more, which is why both callbacks stop
         * both indicators.
         */
        private void loadData() {
            RetrofitClient.getInstance()
                    .getApiService()
                    .getHomePage24("App.Mixed_Jrj.Djph", "3")
                    .enqueue(new Callback<HomePage24Bean>() {
                        @Override
                        public void onResponse(Call<HomePage24Bean> call, Response<HomePage24Bean> response) {
                            // Any response, even one without usable data, resets the failure
                            // count.
                            retries = 0;
                            HomePage24Bean body = response.body();
                            // Only a body with code 200 is appended; anything else adds nothing
                            // but still ends the refresh.
                            if (body != null && body.getCode() == 200) {
                                List<HomePage24Bean.DataBean> dataBeanList = body.getData();
                                adapter.addData(dataBeanList);
                            }
                            finishRefreshing();
                        }

                        @Override
                        public void onFailure(Call<HomePage24Bean> call, Throwable t) {
                            // With no context the callback returns at once, leaving any refresh
                            // indicator running.
                            if (context == null) {
                                return;
                            }
                            // retry the request after a failure, a few times in a row at most
                            if (retries++ < CommonUtils.MAX_RETRIES) {
                                // retries is compared before it is incremented: with a limit of 3,
                                // failures seen at counts 0, 1 and 2 each retry, and the fourth
                                // failure in a row stops.
                                loadData();
                            }
                            // This runs even when a retry was just queued, so the indicator stops
                            // before the retried request answers.
                            finishRefreshing();
                        }
                    });
        }

        private void initRefreshLayout() {
            // Pull-to-refresh empties the nested list in place before reloading, so the next
            // response becomes entry 0 instead of following the old entries; the redraw comes from
            // addData when that response arrives.
            homePage24SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (adapter != null) {
                        List<HomePage24Bean.DataBean> data = adapter.getData();
                        //刷新
                        if (data != null) {
                            data.clear();
                        }
                        loadData();
                    }
                }
            });
            // This listener reloads without clearing, so its result is appended after the entry
            // whose list the rows show.
            homePage24SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        }

        private void finishRefreshing() {
            // Unbinding nulls this field, and a network callback can still arrive afterwards.
            if (homePage24SmartRefreshLayout != null) {
                // Both are ended because loadData does not know which gesture started it.
                homePage24SmartRefreshLayout.finishRefresh();
                homePage24SmartRefreshLayout.finishLoadMore();
            }
        }

        /**
         * One listener body serves all three images, choosing the slot by the clicked view's id; a
         * view with any other id starts nothing.
         */
        private void setImageClickListener(RoundedImageView imageView) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    switch (view.getId()) {
                        case R.id.c1_image:
                            // Slot 0 sends the link, title and thumbnail the last bind saved for
                            // it, with fixed service and wzType values.
                            intent = new Intent(context, Content2Activity.class);
                            intent.putExtra("url", imageUrls[0])
                                    .putExtra("service", "App.Mixed_Cnfol.Article")
                                    .putExtra("title", imageTitles[0])
                                    .putExtra("wzType", "web")
                                    .putExtra("img", imageThumbs[0]);
                            context.startActivity(intent);
                            break;
                        case R.id.c2_image:
                            intent = new Intent(context, Content2Activity.class);
                            intent.putExtra("url", imageUrls[1])
                                    .putExtra("service", "App.Mixed_Cnfol.Article")
                                    .putExtra("title", imageTitles[1])
                                    .putExtra("wzType", "web")
                                    .putExtra("img", imageThumbs[1]);
                            context.startActivity(intent);
                            break;
                        case R.id.c3_image:
                            intent = new Intent(context, Content2Activity.class);
                            intent.putExtra("url", imageUrls[2])
                                    .putExtra("service", "App.Mixed_Cnfol.Article")
                                    .putExtra("title", imageTitles[2])
                                    .putExtra("wzType", "web")
                                    .putExtra("img", imageThumbs[2]);
                            context.startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Reached through the click listeners HomePageAdapter_ViewBinding installs on these six ids.
     */
    @OnClick({R.id.c1_collect, R.id.c1, R.id.c2_collect, R.id.c2, R.id.c3_collect, R.id.c3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.c1_collect:
                break;
            case R.id.c1:
                break;
            case R.id.c2_collect:
                break;
            case R.id.c2:
                break;
            case R.id.c3_collect:
                break;
            case R.id.c3:
                break;
        }
    }

    /**
     * A click on c1_collect calls this no-argument version first and then the one above.
     */
    @OnClick(R.id.c1_collect)
    public void onViewClicked() {
    }
}
