/*
 * Feeds video rows to a RecyclerView from one list that grows as pages arrive. addData takes the
 * first page's list itself, appends later pages to it and redraws every row, and getItemCount
 * stays zero until that first page arrives. Each bind fills a holder's views, starts a Glide image
 * load and stores the row's url and title on the holder, whose click listener sends them to
 * WebContentActivity.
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
import com.valnerix.hp.qihuoinformationplatform2_3.activity.WebContentActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.VideoBean;

import java.util.List;

/**
 * Adapter for a list of videos: rows of title, time and picture, growing page by page through
 * addData. Tapping a row opens the video page in WebContentActivity.
 */
public class VideoAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Null until the first addData. getData returns this same list, so changes made through it
     * show only after the next notify.
     */
    private List<VideoBean.DataBean.ListBean> data;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    public List<VideoBean.DataBean.ListBean> getData() {
        return data;
    }

    /**
     * The first list is kept by reference, so later pages are appended into the caller's own list.
     */
    public void addData(List<VideoBean.DataBean.ListBean> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            // Inserting at size() appends: a held list of 10 plus a page of 10 puts the new rows
            // at 10 to 19. The page must be non-null here.
            this.data.addAll(this.data.size(), data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new BaseHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only makes BaseHolder.
        BaseHolder holder = (BaseHolder) viewHolder;
        VideoBean.DataBean.ListBean bean = data.get(position);
        holder.videoTitle.setText(bean.getTitle());
        holder.videoTime.setText(bean.getTime());
        // Glide loads off the main thread and, on a recycled holder, replaces the load left from
        // its previous row.
        Glide.with(context).asBitmap().load(bean.getImg()).into(holder.videoImg);
        // Read by the click listener at tap time, so each bind overwrites them.
        holder.url = bean.getUrl();
        holder.title = bean.getTitle();
    }

    @Override
    public int getItemCount() {
        // Zero before the first page, so no bind runs while data is null.
        return data == null ? 0 : data.size();
    }

    static class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_img)
        RoundedImageView videoImg;
        @BindView(R.id.video_title)
        TextView videoTitle;
        @BindView(R.id.video_time)
        TextView videoTime;
        String url;
        String title;

        public BaseHolder(@NonNull View itemView, final Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WebContentActivity.class)
                            .putExtra("url", url)
                            .putExtra("title", title));
                }
            });
        }
    }
}
