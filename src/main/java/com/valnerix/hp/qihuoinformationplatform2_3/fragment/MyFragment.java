/*
 * Shows the user page: the name, avatar and counters of the logged-in user, and a set of entries
 * that open other screens. onStart reads the user and the attention count from
 * MainActivity.userStore while isLoggedIn is true. It then asks the server for the user's posts to
 * fill the post and like counters. One click handler serves every entry and sends some of them to
 * a login toast while logged out. Views are bound in onCreateView and unbound in onDestroyView,
 * and callbacks write to them in between.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.AboutUsActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.FeedbackActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.HistoriesActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.LoginActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.MainActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.MyFavoriteActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.MyMessageActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.PersonalInformationActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.PublishBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class MyFragment extends Fragment {
    Unbinder binding;
    Activity activity;

    @BindView(R.id.my_head)
    RoundedImageView myHead;
    @BindView(R.id.my_set)
    ImageView mySet;
    @BindView(R.id.my_login)
    TextView myLogin;
    @BindView(R.id.my_message)
    ConstraintLayout myMessage;
    @BindView(R.id.my_histories)
    ConstraintLayout myHistories;
    @BindView(R.id.my_text_number_gz)
    TextView myTextNumberGz;
    @BindView(R.id.my_text_number_fs)
    TextView myTextNumberFs;
    @BindView(R.id.my_text_number_hz)
    TextView myTextNumberHz;
    @BindView(R.id.my_collect)
    ConstraintLayout myCollect;
    @BindView(R.id.my_feedback)
    ConstraintLayout myFeedback;
    @BindView(R.id.my_versionUpdating)
    ConstraintLayout myVersionUpdating;
    @BindView(R.id.my_aboutUs)
    ConstraintLayout myAboutUs;
    @BindView(R.id.my_clearCache)
    ConstraintLayout myClearCache;
    @BindView(R.id.my_text_number_fb)
    TextView myTextNumberFb;

    /**
     * Static, so one flag serves every instance. onStart and the click handler read it; nothing in
     * this class sets it.
     */
    public static boolean isLoggedIn = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container,false);
        activity = getActivity();
        binding = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // When logged out nothing is written, so the views keep whatever text they already show.
        if(isLoggedIn) {
            Object user = MainActivity.userStore.get("user");
            // The cached user must be a LoginBean.DataBean; any other object skips the whole fill,
            // including the post request.
            if(user instanceof LoginBean.DataBean) {
                LoginBean.DataBean dataBean = (LoginBean.DataBean)user;
                myLogin.setText(dataBean.getUser_user());
                // getImg's value is cast, so it must be a String or null; null selects the bundled
                // default avatar below.
                String imgUrl = (String) dataBean.getImg();
                if(imgUrl != null) {
                    Glide.with(activity).asDrawable().load(imgUrl).into(myHead);
                } else {
                    myHead.setImageDrawable(getResources().getDrawable(R.drawable.default_head));
                }

                // 关注和粉丝的数量从缓存中读取
                Object userAttentionCount = MainActivity.userStore.get("attention");
                // The one cached string fills both the attention and the fan counter; a non-String
                // value leaves both unchanged.
                if(userAttentionCount instanceof  String) {
                    String attentionCount = (String)userAttentionCount;
                    myTextNumberGz.setText(attentionCount);
                    myTextNumberFs.setText(attentionCount);
                }

                // 获取发帖和获赞数量
                CommonUtils.logInfo("准备进入 getUserPublish 方法");
                // The two counter views are passed in and filled later, when the asynchronous
                // reply arrives.
                loadPublishCounts(myTextNumberFb, myTextNumberHz);

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @OnClick({R.id.my_set, R.id.my_histories, R.id.my_message, R.id.my_collect, R.id.my_versionUpdating, R.id.my_feedback, R.id.my_login, R.id.my_head, R.id.my_aboutUs, R.id.my_clearCache})
    public void onViewClicked(View view) {
        // Settings, history, messages and favourites need isLoggedIn and otherwise show a login
        // toast; feedback, about, login and avatar open their screens in every state.
        switch (view.getId()) {
            case R.id.my_set: // 设置点击
                if(isLoggedIn) {
                    startActivity(new Intent(activity, PersonalInformationActivity.class));
                } else {
                    CommonUtils.showShortToast(activity,"请先登录");
                }
                break;
            case R.id.my_histories: // 历史记录点击
                if(isLoggedIn) {
                    startActivity(new Intent(activity, HistoriesActivity.class));
                } else {
                    CommonUtils.showShortToast(activity,"请先登录");
                }
                break;
            case R.id.my_message: // 消息点击
                if(isLoggedIn) {
                    startActivity(new Intent(activity, MyMessageActivity.class));
                } else {
                    CommonUtils.showShortToast(activity,"请先登录");
                }
                break;
            case R.id.my_collect: // 我的收藏点击
                if(isLoggedIn) {
                    startActivity(new Intent(activity, MyFavoriteActivity.class));
                } else {
                    CommonUtils.showShortToast(activity,"请先登录");
                }
                break;
            case R.id.my_feedback: // 意见反馈点击
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.my_versionUpdating: // 版本更新点击
                // Only a toast is shown; no check or cleanup runs for these two entries.
                CommonUtils.showShortToast(activity,"目前已是最新版本");
                break;
            case R.id.my_aboutUs: // 关于我们点击
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case R.id.my_clearCache: // 清理缓存点击
                CommonUtils.showShortToast(activity,"清理完成");
                break;
            case R.id.my_login: // 登录按钮点击
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.my_head:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
    }

    /**
     * Fills two counters from the user's post list: the post count is the number of entries
     * returned, and the like count is the sum of their getIslaud values.
     */
    private void loadPublishCounts(final TextView publishCount, final TextView favorCount) {
        CommonUtils.logInfo("进入了 getUserPublish 方法");
        // The user is read again from the store rather than passed in, so it must still be a
        // LoginBean.DataBean at this point.
        Object userStoreUser = MainActivity.userStore.get("user");

        if (userStoreUser instanceof LoginBean.DataBean) {
            LoginBean.DataBean userBean = (LoginBean.DataBean) userStoreUser;
            String user_type = userBean.getType();
            String user_token = (String) userBean.getToken();
            String user_id = userBean.getUser_id();

            // The request carries the user's type, token and id along with fixed paging values, so
            // the counts cover only the entries this one call returns.
            RetrofitClient.getInstance().getApiService().getUserList("App.Comment_CURD.User_list", 1, "5", user_type, user_token, user_id)
                    .enqueue(new Callback<PublishBean>() {

                        @Override
                        public void onResponse(Call<PublishBean> call, Response<PublishBean> response) {
                            PublishBean publishBean = response.body();
                            // An HTTP error reply has no body; both counters then keep their text.
                            if (publishBean == null) return;
                            CommonUtils.logInfo("登录后获取数据的Code:" + publishBean.getCode());
                            if (publishBean.getCode() == 200) {

                                // Publish Gson response data
                                List<PublishBean.DataBean> data = publishBean.getData();
                                // With no entries both counters keep their previous text instead
                                // of showing 0.
                                if(data.size() != 0) { // 发帖数量大于 0
                                    // 显示发帖的数量
                                    publishCount.setText(""+data.size());
                                    // 计算获赞的数量
                                    int favorCountValue = 0;
                                    // For example, three posts with getIslaud values 2, 0 and 5
                                    // give a like count of 7.
                                    for (int i = 0; i < data.size(); i++) {
                                        favorCountValue += data.get(i).getIslaud();
                                    }
                                    favorCount.setText(""+favorCountValue);

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PublishBean> call, Throwable t) {
                            // A failed request is only logged, and both counters keep their text.
                            CommonUtils.logInfo("登录或获取数据失败");
                        }
                    });
        }


    }
}
