/*
 * Lists discover-page articles from DiscoverBean.DataBean in a RecyclerView, tagging every row
 * with the icon and label of one category that the caller sets in the public category field.
 * appendData adopts or extends the backing list and then redraws. onCreateViewHolder and
 * onBindViewHolder delegate to inflateHolder and bindHolder. Tapping a row starts ContentActivity
 * with a url built from a fixed address followed by the article url that bindHolder stored on the
 * holder.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.ContentActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.DiscoverBean;

import java.util.List;

public class DiscoverPageAdapter extends RecyclerView.Adapter {

    public Context context;
    private List<DiscoverBean.DataBean> dataBeans;

    public DiscoverPageAdapter(Context context) {
        this.context = context;
    }

    public List<DiscoverBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    /**
     * The first list passed in becomes the backing list, and later lists are appended to it in
     * place before a full redraw.
     */
    public void appendData(List<DiscoverBean.DataBean> dataBeans) {
        if (this.dataBeans == null) {
            this.dataBeans = dataBeans;
        } else {
            this.dataBeans.addAll(this.dataBeans.size(), dataBeans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    public BaseHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_page, parent, false);
        return new BaseHolder(view,context);
    }

    public void bindHolder(@NonNull BaseHolder baseHolder, int position) {
        DiscoverBean.DataBean db = dataBeans.get(position);
        baseHolder.discoverItemTitle.setText(db.getTitle());
        baseHolder.discoverDiscoverItemTime.setText(db.getTime());
        // Stored for the click listener, which reads it only when the row is tapped.
        baseHolder.url = db.getUrl();
        // The category label and icon are taken from the adapter's current category
        if (category != null) {
            // The category belongs to the adapter, not to an entry, so every row gets the same
            // icon and label. The string switch compares with equals, so category must match one
            // of the five case labels exactly.
            switch (category) {
                case "机构报告":
                    baseHolder.discoverImageItem.setImageResource(R.drawable.ic_agencies_report);
                    baseHolder.discoverTextItem.setText("机构报告");
                    break;

                case "金属资讯":
                    baseHolder.discoverImageItem.setImageResource(R.drawable.ic_metal_information);
                    baseHolder.discoverTextItem.setText("金属资讯");
                    break;

                case "能源化工":
                    baseHolder.discoverImageItem.setImageResource(R.drawable.ic_energy);
                    baseHolder.discoverTextItem.setText("能源化工");
                    break;

                    case "期货评论":
                    baseHolder.discoverImageItem.setImageResource(R.drawable.ic_futures_comments);
                    baseHolder.discoverTextItem.setText("期货评论");
                    break;

                    case "期货滚动":
                    baseHolder.discoverImageItem.setImageResource(R.drawable.ic_futures_rolling);
                    baseHolder.discoverTextItem.setText("期货滚动");
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Read on every bind. A change made after rows are shown appears only as rows are rebound, for
     * example after the next appendData.
     */
    public String category = null;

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
        @BindView(R.id.discover_image_item)
        ImageView discoverImageItem;
        @BindView(R.id.discover_item_title)
        TextView discoverItemTitle;
        @BindView(R.id.discover_discover_item_time)
        TextView discoverDiscoverItemTime;
        @BindView(R.id.discover_text_item)
        TextView discoverTextItem;
        Context context;
         String url;
        public BaseHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address is built when the row is tapped, so it uses the url from the
                    // latest bind. A null url is appended as the text null.
                    context.startActivity(
                            new Intent(context, ContentActivity.class)
                                    .putExtra("url", "http://news.example/index.php/Home/interface3/jrj_acticle?new=" + url));
                }
            });
        }
    }
}
