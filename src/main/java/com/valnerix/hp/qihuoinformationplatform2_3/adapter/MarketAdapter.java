package com.valnerix.hp.qihuoinformationplatform2_3.adapter;

import android.content.Context;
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
import com.valnerix.hp.qihuoinformationplatform2_3.activity.MainActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.MarketBean;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of quotes: one row per quote (name, price, change, percent) with a watch
 * toggle that keeps the watched names in the ArrayList under "market" in MainActivity.userStore,
 * the list the 自选 page filters by.
 */
public class MarketAdapter extends RecyclerView.Adapter {

    public Context context;
    /** "行情" or "自选", the page this adapter serves. */
    private String filterType;
    private List<MarketBean.DataBean> data;

    public MarketAdapter(Context context, String filterType) {
        this.context = context;
        this.filterType = filterType;
    }

    /**
     * Replaces the rows with the given list; null empties the list.
     */
    public void setData(List<MarketBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market, parent, false);
        return new BaseHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        MarketBean.DataBean dataBean = data.get(position);
        // Rewritten on every bind, so a recycled holder's toggle acts on the row now shown.
        holder.name = dataBean.getName();
        holder.marketName.setText(dataBean.getName());
        holder.marketPrice.setText(dataBean.getPrice());
        holder.marketZd.setText(dataBean.getZd());
        holder.marketZdf.setText(dataBean.getZdf());
        Object o = MainActivity.userStore.get("market");
        if (o instanceof ArrayList && ((ArrayList<String>) o).contains(dataBean.getName())) {
            holder.marketGz.setImageResource(R.drawable.ic_cattention_s);
        } else {
            holder.marketGz.setImageResource(R.drawable.ic_cattention_u);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.market_name)
        TextView marketName;
        @BindView(R.id.market_price)
        TextView marketPrice;
        @BindView(R.id.market_zd)
        TextView marketZd;
        @BindView(R.id.market_zdf)
        TextView marketZdf;
        @BindView(R.id.market_gz)
        ImageView marketGz;
        String name;

        public BaseHolder(@NonNull View itemView, final Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            marketGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping adds the name when absent and removes it when present; a missing
                    // list is created holding only this name.
                    Object o = MainActivity.userStore.get("market");
                    ArrayList<String> market = o instanceof ArrayList ? (ArrayList<String>) o : new ArrayList<String>();
                    if (!market.contains(name)) {
                        market.add(name);
                        MainActivity.userStore.put("market", market);
                        marketGz.setImageResource(R.drawable.ic_cattention_s);
                        CommonUtils.showShortToast(context, "添加自选");
                    } else {
                        market.remove(name);
                        MainActivity.userStore.put("market", market);
                        marketGz.setImageResource(R.drawable.ic_cattention_u);
                        CommonUtils.showShortToast(context, "取消自选");
                    }
                }
            });
        }
    }
}
