/*
 * Shows short flash news items as plain text rows in a RecyclerView, one per FlashBean.DataBean,
 * with no click handling. Data arrives through appendData, which adopts the first list and appends
 * later ones to it before redrawing. RecyclerView's create and bind callbacks forward to
 * inflateHolder and bindHolder.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.FlashBean;

import java.util.List;

public class FlashAdapter extends RecyclerView.Adapter {

    public Context context;
    private List<FlashBean.DataBean> dataBeans;

    public FlashAdapter(Context context) {
        this.context = context;
    }

    public List<FlashBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    /**
     * The first list is kept by reference, so the caller and this adapter share it, and later
     * lists are added to its end.
     */
    public void appendData(List<FlashBean.DataBean> dataBeans) {
        if (this.dataBeans == null) {
            this.dataBeans = dataBeans;
        } else {
            this.dataBeans.addAll(this.dataBeans.size(), dataBeans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    public BaseHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_item, parent, false);
        return new BaseHolder(view,context);
    }

    public void bindHolder(@NonNull BaseHolder baseHolder, int position) {
        FlashBean.DataBean db = dataBeans.get(position);
        // The color is set on every bind, so each row, whether new or recycled, gets
        // colorPrimaryDark from the adapter context's resources.
        baseHolder.homePageItem24Title.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        baseHolder.homePageItem24Title.setText(db.getContent());
    }

    @Override
    public int getItemCount() {
        // Zero rows until appendData has received a non-null list.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseHolder) holder, position);
    }

    static class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_page_item24_title)
        TextView homePageItem24Title;
        public static String label;
        public BaseHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
