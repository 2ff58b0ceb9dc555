/*
 * Shows forum posts in a RecyclerView, one item_forum row per post, with like, reply and follow
 * buttons on each row. Pages of posts arrive through addData, which appends them and redraws the
 * list, and onCreateViewHolder and onBindViewHolder hand off to createHolder and bindItem. Each
 * holder remembers the post id and author of the row last bound to it, and its click listeners
 * read those values at tap time. Liking goes through toggleLike as a network call, while following
 * only edits the "reviewsFocus" list in MainActivity.userStore, which bindItem also reads to pick
 * the follow icon.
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.MainActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.ReplyBBSActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ForumBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.RequestSuccessBean;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛ADapter
 */

public class ForumAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load icons and read resources, and handed to every holder for toasts
     * and starting activities.
     */
    public Context context;
    /**
     * Null until the first addData; getItemCount treats null as zero rows.
     */
    private List<ForumBean.DataBean> data;

    public ForumAdapter(Context context) {
        this.context = context;
    }

    public List<ForumBean.DataBean> getData() {
        return data;
    }

    /**
     * The first list passed in is kept as is, not copied, so later pages are appended into that
     * same list object. notifyDataSetChanged rebinds every row, not only the new ones. A null
     * first argument leaves the adapter empty, but a null on a later call makes addAll throw
     * NullPointerException.
     */
    public void addData(List<ForumBean.DataBean> data) {
        if(this.data==null){
            this.data = data;
        }else{
            this.data.addAll(this.data.size(), data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ForumAdapter.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place rows are built and it always
        // returns a BaseHolder.
        bindItem((ForumAdapter.BaseHolder) holder, position);

    }

    @NonNull
    public ForumAdapter.BaseHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum, parent, false);
        return new ForumAdapter.BaseHolder(view, context);
    }

    public void bindItem(@NonNull final ForumAdapter.BaseHolder holder, int position) {
        ForumBean.DataBean dataBean = data.get(position);
        // Holders are reused for other positions, so userName and postId are rewritten on every
        // bind, and the click listeners act on whichever post was bound last.
        holder.userName = dataBean.getUser();
        holder.forunUser.setText(dataBean.getUser());
        holder.forunTime.setText(dataBean.getTime());
        holder.forumContent.setText(dataBean.getContent());
        holder.forumTextDz.setText(dataBean.getLaud());
        holder.forumTextPl.setText(dataBean.getReply_num());
        holder.forumHead.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_head));
        holder.postId = dataBean.getId();
        // Only the exact text "1" from getLaud gives the filled like icon; any other value gives
        // the empty one.
        if (dataBean.getLaud().equals("1")) {
            Glide.with(context).asBitmap().load(R.drawable.ic_dz_s).into(holder.forumImgDz);
        } else {
            Glide.with(context).asBitmap().load(R.drawable.ic_dz_u).into(holder.forumImgDz);
        }
        // The author counts as followed only when userStore holds an ArrayList under
        // "reviewsFocus" that contains this author's name. Anything else, including no entry at
        // all, shows the unfollowed icon. Every branch sets an icon, so a recycled row never keeps
        // the previous post's state.
        Object o = MainActivity.userStore.get("reviewsFocus");
        if (o instanceof ArrayList) {
            ArrayList<String> reviewsFocus = (ArrayList<String>) o;
            if (reviewsFocus.contains(dataBean.getUser())) {
                holder.forumGz.setImageResource(R.drawable.ic_cattention_s);
            } else {
                holder.forumGz.setImageResource(R.drawable.ic_cattention_u);
            }
        } else {
            holder.forumGz.setImageResource(R.drawable.ic_cattention_u);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Non-static so that its like listener can call the enclosing adapter's toggleLike. It holds
     * the row views plus the post id and author that bindItem copies in.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.forum_head)
        RoundedImageView forumHead;
        @BindView(R.id.forun_user)
        TextView forunUser;
        @BindView(R.id.forun_time)
        TextView forunTime;
        @BindView(R.id.forum_content)
        TextView forumContent;
        @BindView(R.id.forum_img_dz)
        ImageView forumImgDz;
        @BindView(R.id.forum_text_dz)
        TextView forumTextDz;
        @BindView(R.id.forum_img_pl)
        ImageView forumImgPl; //评论
        @BindView(R.id.forum_text_pl)
        TextView forumTextPl;
        @BindView(R.id.forum_gz)
        ImageView forumGz;
        //论坛id
        String postId;
        String userName;


        public BaseHolder(@NonNull View itemView, final Context context) {
            super(itemView);
            // Must run before the listeners below are attached, because it fills the view fields
            // they use.
            ButterKnife.bind(this, itemView);
            forumImgDz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the login flag is checked here. toggleLike itself still does nothing
                    // when userStore has no LoginBean.DataBean under "user".
                    if (MyFragment.isLoggedIn) {
                        //发起网络请求
                        toggleLike(postId, forumImgDz, forumTextDz);
                    } else {
                        CommonUtils.showShortToast(context, "请先登录");
                    }
                }
            });
            forumImgPl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyFragment.isLoggedIn) {
                        // The reply screen receives the bound post's id and a fixed title.
                        Intent intent = new Intent(context, ReplyBBSActivity.class);
                        intent.putExtra("id", postId);
                        intent.putExtra("title", "我要评论");
                        context.startActivity(intent);
                    } else {
                        CommonUtils.showShortToast(context, "请先登录");
                    }
                }
            });
            // Following needs no login and no network call; it only changes the locally stored
            // list.
            forumGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.logInfo("单击关注");
                    // A tap toggles the author in the stored list. For example, with ["a"] stored,
                    // tapping a post by "b" gives ["a","b"] and the filled icon, and tapping again
                    // removes "b". With no ArrayList under the key, a new one-element list is
                    // stored.
                    Object o = MainActivity.userStore.get("reviewsFocus");
                    if (o instanceof ArrayList) {
                        ArrayList<String> reviewsFocus = (ArrayList<String>) o;
                        if (!reviewsFocus.contains(userName)) {
                            reviewsFocus.add(userName);
                            MainActivity.userStore.put("reviewsFocus", reviewsFocus);
                            forumGz.setImageResource(R.drawable.ic_cattention_s);
                            CommonUtils.showShortToast(context, "添加关注");
                        } else {
                            reviewsFocus.remove(userName);
                            MainActivity.userStore.save("reviewsFocus", reviewsFocus);
                            forumGz.setImageResource(R.drawable.ic_cattention_u);
                            CommonUtils.showShortToast(context, "取消关注");
                        }
                    } else {
                        ArrayList<String> reviewsFocus = new ArrayList<>();
                        reviewsFocus.add(userName);
                        MainActivity.userStore.put("reviewsFocus", reviewsFocus);
                        forumGz.setImageResource(R.drawable.ic_cattention_s);
                        CommonUtils.showShortToast(context, "添加关注");
                    }
                }
            });
        }
    }

    /**
     * 点赞
     */
    public void toggleLike(String postId, final ImageView forumImgDz, final TextView forumTextDz) {
        // Sends a like request for one post and, once the server answers, updates the icon and
        // count in the views passed in. The request goes out only when userStore holds a
        // LoginBean.DataBean under "user"; its token and user id are sent with the post id.
        Object user = MainActivity.userStore.get("user");
        if (user instanceof LoginBean.DataBean) {
            LoginBean.DataBean dataBean = (LoginBean.DataBean) user;
            String token = (String) dataBean.getToken();
            String user_id = dataBean.getUser_id();
            // Retrofit on Android delivers callbacks on the main thread, so onResponse may touch
            // views. The views passed in belong to a holder, so if that row is rebound before the
            // reply arrives, the update lands on the newly shown post.
            RetrofitClient.getInstance().getApiService().laud("App.Comment_CURD.New_laud", token, "hp007", user_id, postId).enqueue(new Callback<RequestSuccessBean>() {
                @Override
                public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                    final RequestSuccessBean requestSuccessBean = response.body();
                    // Any code other than 200, and an HTTP error reply (no body), is reported as an
                    // expired login.
                    if (requestSuccessBean != null && requestSuccessBean.getCode() == 200) {
                        // A data value of 0 means the post is now liked, so the count goes up by
                        // one, for example "3" becomes "4". Any other value means the like was
                        // removed, so "3" becomes "2", and "0" gives -1, which is clamped back to
                        // "0". The text must parse as an integer, or parseInt throws
                        // NumberFormatException.
                        if (requestSuccessBean.getData() == 0) {
                            Glide.with(context).asBitmap().load(R.drawable.ic_dz_s).into(forumImgDz);
                            String s = forumTextDz.getText().toString();
                            if (s != null) {
                                int i = Integer.parseInt(s) + 1;
                                forumTextDz.setText(i + "");
                            }
                        } else {
                            Glide.with(context).asBitmap().load(R.drawable.ic_dz_u).into(forumImgDz);
                            String s = forumTextDz.getText().toString();
                            if (s != null) {
                                int i = Integer.parseInt(s) - 1;
                                if (i < 0) {
                                    i = 0;
                                }
                                forumTextDz.setText(i + "");
                            }
                        }
                    } else {
                        CommonUtils.showLongToast(context, "登录失效请重新登录.");
                    }
                }

                // A network failure leaves the icon and count unchanged and shows no message.
                @Override
                public void onFailure(Call<RequestSuccessBean> call, Throwable t) {

                }
            });
        }
    }

}
