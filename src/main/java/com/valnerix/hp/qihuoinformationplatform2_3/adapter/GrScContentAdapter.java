/*
 * Lists saved articles (ScBean entries) as item_blogs rows showing a title, a time and an optional
 * picture, and tapping a row opens Content2Activity for that article. Data arrives through
 * addData, which appends and redraws all rows. bindItem copies each entry's url, title and id into
 * its holder so the holder's click listener can read them when the row is tapped.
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
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ScBean;

import java.util.List;

public class GrScContentAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Null until the first addData, which getItemCount reports as zero rows.
     */
    private List<ScBean.DataBean> data;

    public Context getContext() {
        return context;
    }

    public GrScContentAdapter(Context context) {
        this.context = context;
    }

    public List<ScBean.DataBean> getData() {
        return data;
    }

    /**
     * The first list is kept rather than copied, so later pages are added into the caller's own
     * list object; a null first argument leaves zero rows.
     */
    public void addData(List<ScBean.DataBean> data) {
        if(this.data==null){
            this.data = data;
        }else{
            this.data.addAll(this.data.size(), data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GrScContentAdapter.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((GrScContentAdapter.BaseHolder) holder, position);

    }

    @NonNull
    public GrScContentAdapter.BaseHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blogs, parent, false);
        return new GrScContentAdapter.BaseHolder(view, context);
    }

    public void bindItem(@NonNull GrScContentAdapter.BaseHolder holder, int position) {
        final ScBean.DataBean dataBean = data.get(position);
        holder.blogsTitle.setText(dataBean.getTitle());
        holder.blogsTime.setText(dataBean.getTime());
        final String img = dataBean.getOther2();
        // A null picture address hides the image. The explicit VISIBLE is needed because a
        // recycled holder may have been hidden for an earlier row.
        if (img != null) {
            holder.blogsImg.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().load(img).into(holder.blogsImg);
        } else {
            holder.blogsImg.setVisibility(View.GONE);
        }
        // Rewritten on every bind so that a recycled holder opens the article it now shows, not a
        // former one.
        holder.url = dataBean.getUrl();
        holder.title = dataBean.getTitle();
        holder.id = dataBean.getId();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Static, so it keeps its own Context for starting the activity instead of using the
     * adapter's.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView, final Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras carry the bound article's url, title and id together with fixed
                    // service and wzType values. They are read at tap time, so they always reflect
                    // the most recent bindItem call for this holder.
                    context.startActivity(new Intent(context, Content2Activity.class)
                            .putExtra("url", url)
                            .putExtra("service", "App.Mixed_Cnfol.Article")
                            .putExtra("title", title)
                            .putExtra("wzType", "web")
                            .putExtra("id", id)
                    );
                }
            });
        }

        @BindView(R.id.blogs_img)
        RoundedImageView blogsImg;
        @BindView(R.id.blogs_title)
        TextView blogsTitle;
        @BindView(R.id.blogs_time)
        TextView blogsTime;
        String id;
        String title;
        String url;
        Context context;
    }
}
