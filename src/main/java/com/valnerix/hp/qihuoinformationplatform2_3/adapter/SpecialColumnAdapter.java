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
import com.valnerix.hp.qihuoinformationplatform2_3.activity.Content2Activity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.SpecialColumnBean;

import java.util.List;

/**
 * Adapter for a list of columns: rows of author, company, introduction and latest article, growing
 * page by page through addData. Tapping a row opens the column's latest article in
 * Content2Activity.
 */
public class SpecialColumnAdapter extends RecyclerView.Adapter {

    public Context context;
    private List<SpecialColumnBean.DataBean> data;

    public SpecialColumnAdapter(Context context) {
        this.context = context;
    }

    public List<SpecialColumnBean.DataBean> getData() {
        return data;
    }

    /**
     * The first list is kept by reference, so later pages are appended into the caller's own list.
     */
    public void addData(List<SpecialColumnBean.DataBean> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(this.data.size(), data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_column, parent, false);
        return new BaseHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        SpecialColumnBean.DataBean bean = data.get(position);
        holder.columnName.setText(bean.getXingming());
        holder.columnCompany.setText(bean.getSuoshugs());
        holder.columnIntro.setText(bean.getJianjie());
        holder.columnLast.setText(bean.getLastArt());
        // Read by the click listener at tap time, so each bind overwrites them.
        holder.url = bean.getLastUrl();
        holder.title = bean.getLastArt();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.column_name)
        TextView columnName;
        @BindView(R.id.column_company)
        TextView columnCompany;
        @BindView(R.id.column_intro)
        TextView columnIntro;
        @BindView(R.id.column_last)
        TextView columnLast;
        String url;
        String title;

        public BaseHolder(@NonNull View itemView, final Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Content2Activity.class)
                            .putExtra("url", url)
                            .putExtra("service", "App.Mixed_Cnfol.Article")
                            .putExtra("title", title)
                            .putExtra("wzType", "web"));
                }
            });
        }
    }
}
