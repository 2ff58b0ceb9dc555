/*
 * Shows blog entries in a RecyclerView, one row per BlogsBean.DataBean, and opens Content2Activity
 * for a tapped row. Data enters only through appendData, which adopts or extends the one backing
 * list and then redraws. onCreateViewHolder and onBindViewHolder forward to inflateHolder and
 * bindHolder. bindHolder copies the entry's url, title, time, id and chosen image into the holder,
 * where the click listener picks them up.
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.Content2Activity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.BlogsBean;

import java.util.List;

public class BlogsAdapter extends RecyclerView.Adapter {

    public Context context;
    private List<BlogsBean.DataBean> dataBeans;

    public BlogsAdapter(Context context) {
        this.context = context;
    }

    public List<BlogsBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    /**
     * The first call keeps the caller's list itself, so later calls append into that same object
     * and the caller sees it grow. Passing null before any data leaves the adapter empty, because
     * getItemCount then returns 0.
     */
    public void appendData(List<BlogsBean.DataBean> dataBeans) {
        if (this.dataBeans == null) {
            this.dataBeans = dataBeans;
        } else {
            this.dataBeans.addAll(this.dataBeans.size(), dataBeans);
        }
        // Rebinds every row, not just the appended range.
        notifyDataSetChanged();
    }

    @NonNull
    public BaseHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blogs, parent, false);
        return new BaseHolder(view, context);
    }

    public void bindHolder(@NonNull BaseHolder baseHolder, int position) {
        BlogsBean.DataBean db = dataBeans.get(position);
        baseHolder.blogsTitle.setText(db.getTitle());
        baseHolder.blogsTime.setText(db.getTime_str());
        // Prefer the cover image, fall back to the logo, otherwise hide the image
        String cover = db.getCover();
        // An empty string counts as absent. With cover "" and logo "a.png", the logo is loaded.
        // With both empty, thumb becomes null and the image view is hidden.
        if (cover.length() > 0){
            baseHolder.thumb = cover;
            // Visibility is set again in each loading branch because a recycled holder may have
            // been hidden by an earlier row.
            baseHolder.blogsImg.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(cover).into(baseHolder.blogsImg);
        }else {
            String logo = db.getLogo();
            if (logo.length() > 0){
                baseHolder.thumb = logo;
                baseHolder.blogsImg.setVisibility(View.VISIBLE);
                Glide.with(context).asBitmap().load(logo).into(baseHolder.blogsImg);
            }else {
                baseHolder.thumb = null;
                baseHolder.blogsImg.setVisibility(View.GONE);
            }
        }
        baseHolder.url = db.getUrl();
        baseHolder.title = db.getTitle();
        baseHolder.time = db.getTime_str();
        baseHolder.id = db.getArticle_id()+"";
    }

    @Override
    public int getItemCount() {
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
        @BindView(R.id.blogs_img)
        RoundedImageView blogsImg;
        @BindView(R.id.blogs_title)
        TextView blogsTitle;
        @BindView(R.id.blogs_time)
        TextView blogsTime;
        String url;
        String title;
        String thumb;
        String id;
        String time;

        public BaseHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener reads the holder's fields at tap time, so each tap sends the entry from
            // the most recent bindHolder on this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Content2Activity.class)
                    .putExtra("service", "App.Mixed_Cnfol.Bk")
                    .putExtra("url",url)
                    .putExtra("title",title)
                    .putExtra("time",time)
                    .putExtra("id",id)
                    .putExtra("thumb",thumb));
                }
            });
        }
    }
}
