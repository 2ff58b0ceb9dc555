/*
 * Shows the embedded list inside each home-page row. addData stores or appends entries, and
 * getItemCount and bindBaseHolder read only the first entry's inner list, one title per row. Each
 * row holder keeps the url of the item it last showed and, when tapped, opens ContentActivity with
 * that url added as a query value to a fixed address.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.ContentActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.HomePage24Bean;

import java.util.List;

/**
 * Nested list adapter. Every row reads from the first entry's inner list at its own position, so
 * the row count is that list's size, at most ten.
 */
public class HomePageItme24Adapter extends RecyclerView.Adapter {
    //项目列表
    private List<HomePage24Bean.DataBean> dataList;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBaseHolder((BaseHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseHolder(parent, viewType);
    }

    public HomePageItme24Adapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list; the outer holder clears it through this reference before a refresh.
     */
    public List<HomePage24Bean.DataBean> getData() {
        return dataList;
    }

    //填充数据
    //添加items
    public void addData(List<HomePage24Bean.DataBean> data) {
        // The first call adopts the caller's list, and later calls append to it, so entry 0 stays
        // the first list ever added until the list is cleared.
        if (dataList == null) {
            dataList = data;
        } else {
            dataList.addAll(dataList.size(), data);
        }
        notifyDataSetChanged();
    }

    //创建holder
    @NonNull
    public BaseHolder createBaseHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.home_item24_page, parent, false);
        return new BaseHolder(view, context);
    }

    //填充数据
    public void bindBaseHolder(@NonNull BaseHolder holder, int position) {
        // Always entry 0. position indexes that entry's getList(), and only positions 0 to 9 are
        // filled, which getItemCount keeps to. Example: a list of 3 gives rows showing titles 0, 1
        // and 2 of the first entry's list.
        HomePage24Bean.DataBean dataBean = dataList.get(0);
        if (position <= 9 && position >= 0) {
            holder.homePageItem24Title.setText(dataBean.getList().get(position).getTitle());
            holder.url = dataBean.getList().get(position).getUrl();
        }
    }

    //items总数
    @Override
    public int getItemCount() {
        // Example: a first entry with 15 items gives 10 rows, one with 4 gives 4; getList() of
        // entry 0 must be non-null once the list has any entry.
        return dataList == null || dataList.isEmpty() ? 0 : Math.min(dataList.get(0).getList().size(), 10);
    }

    /**
     * The click listener is set once in the constructor but reads url at click time, so it always
     * uses the url of the latest bind.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        Context context;
        String url;

        @BindView(R.id.home_page_item24_title)
        TextView homePageItem24Title;

        public BaseHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the row is tapped before any bind, url is null and string concatenation
                    // appends the text null.
                    context.startActivity(new Intent(context, ContentActivity.class)
                            .putExtra("url", "http://content.example/index.php/Home/interface3/jrj_acticle?new=" + url));
                }
            });
        }
    }
}
