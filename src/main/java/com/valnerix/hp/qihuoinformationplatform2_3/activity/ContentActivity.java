/*
 * Shows one article fetched as JSON from a URL and lets a logged-in user add it to or remove it
 * from their collection. onCreate reads the fetch URL, title, wzUrl, type, image and id from the
 * Intent and starts loadArticle. loadArticle parses the reply with Gson, keeps its data in content
 * and posts to handler, which renders it as HTML. When logged in it also checks the collect state,
 * and idSoucang's label is the state a tap reads to pick addCollect or removeCollect. onStart sets
 * the toggle's visibility from the login flag, wzType and id.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ContentBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.RequestSuccessBean;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.valnerix.hp.qihuoinformationplatform2_3.util.HtmlImageGetter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Same screen as Content2Activity, but the article JSON is fetched with OkHttp from "url" and
 * parsed with Gson. Here id_soucang itself (field idSoucang) is the collect toggle.
 */
public class ContentActivity extends AppCompatActivity {
    private Intent intent;
    /**
     * Sent with addCollect as the article's address; the url extra is used only for the fetch.
     */
    private String wzUrl;
    private String title;
    private String wzType;
    private String articleId;
    /**
     * Image address from the img1 extra; addCollect submits it split into two parts.
     */
    private String img1;
    private String content;
    /** Failed article requests sent again in a row, up to CommonUtils.MAX_RETRIES. */
    private int retries;

    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.ac_content)
    TextView acContent;
    @BindView(R.id.id_soucang)
    TextView idSoucang;

    /**
     * The Handler is created on the main thread as the activity is constructed, so handleMessage
     * runs there. Message 1 renders content with images fetched by HtmlImageGetter and is skipped
     * while content is null.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (acContent != null && content != null) {
                    HtmlImageGetter headImgGetter = new HtmlImageGetter(acContent, ContentActivity.this);
                    acContent.setText(Html.fromHtml(content, headImgGetter, null));
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // bind has to follow setContentView, because idSoucang is used a few lines below.
        ButterKnife.bind(this);

        intent = getIntent();
        // Kept local because only loadArticle needs it.
        String url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        wzUrl = intent.getStringExtra("wzUrl");
        wzType = intent.getStringExtra("wzType");

        articleId = intent.getStringExtra("id");
        CommonUtils.logInfo("id:" + articleId);
        if (articleId == null || articleId.length() <= 0) {
            idSoucang.setVisibility(View.INVISIBLE);
        }
        img1 = intent.getStringExtra("img1");

        // title is passed as the second argument, so the collect check in loadArticle is keyed by
        // title.
        loadArticle(url, title);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // For example, when logged in with wzType "ab", no id and the label 添加收藏, the toggle is
        // visible; the same with wzType "a" hides it.
        if (MyFragment.isLoggedIn) {
            idSoucang.setVisibility(View.VISIBLE);
        } else {
            idSoucang.setVisibility(View.INVISIBLE);
        }
        // This runs after the login check, so a wzType that is null or at most one character hides
        // the toggle even when logged in. Without an id an entry can't be removed, so 取消收藏 is
        // hidden too.
        if (wzType == null || wzType.length() <= 1
                || (articleId == null || articleId.length() <= 0) && idSoucang.getText().toString().equals("取消收藏")) {
            idSoucang.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 由url加载文章
     */
    private void loadArticle(final String url, final String wzUrl) {
        // A new OkHttpClient is created on every call. OkHttp runs these callbacks off the main
        // thread, so content goes to the view through handler. A code other than 200, an empty
        // body or one that is not JSON shows nothing. A failure sends the same request again, up
        // to CommonUtils.MAX_RETRIES times in a row.
        final Request request = new Request.Builder().get().url(url).build();
        final OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                CommonUtils.logInfo("文章请求数据失败，再次进行请求");
                if (retries++ < CommonUtils.MAX_RETRIES) loadArticle(url, wzUrl);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Any HTTP reply resets the count, including error statuses, whose body then fails
                // the code check.
                retries = 0;
                // string() reads the whole body at once and can be called only once per response.
                String string = response.body().string();
                ContentBean contentBean;
                try {
                    contentBean = new Gson().fromJson(string, ContentBean.class);
                } catch (JsonSyntaxException e) {
                    contentBean = null;
                }
                if (contentBean != null && contentBean.getCode() == 200) {
                    content = contentBean.getData();
                    if (MyFragment.isLoggedIn)
                        updateCollectState(wzUrl);
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * 判断是否被收藏
     */
    public void updateCollectState(String wzUrl) {
        // Data 0 means not collected, and any other value means collected, hidden when there is
        // no id to remove it by. A failure leaves the label unchanged.
        Object userObject = MainActivity.userStore.get("user");
        // Without a LoginBean.DataBean under "user", nothing is sent and the label keeps its text.
        // A reply without code 200 is shown as an expired login.
        if (userObject instanceof LoginBean.DataBean) {
            LoginBean.DataBean dataBean = (LoginBean.DataBean) userObject;
            String token = (String) dataBean.getToken();
            String user_id = dataBean.getUser_id();
            RetrofitClient.getInstance().getApiService()
                    .isCollect("App.Comment_CollectCURD.Is_collect", token, user_id, "hp007", wzUrl)
                    .enqueue(new Callback<RequestSuccessBean>() {
                        @Override
                        public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                            RequestSuccessBean requestSuccessBean = response.body();
                            if (requestSuccessBean != null && requestSuccessBean.getCode() == 200) {
                                if (requestSuccessBean.getData() == 0) {
                                    idSoucang.setText("添加收藏");
                                } else {
                                    idSoucang.setText("取消收藏");
                                    if (articleId == null || articleId.length() <= 0)
                                        idSoucang.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                CommonUtils.showShortToast(ContentActivity.this, "登录身份失效，请重新登录");
                            }
                        }

                        @Override
                        public void onFailure(Call<RequestSuccessBean> call, Throwable t) {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        idSoucang.setClickable(true);
        super.onDestroy();
    }

    /**
     * Here the tap target is idSoucang itself. Its text picks the action, and any other text does
     * nothing.
     */
    @OnClick({R.id.ac_back, R.id.id_soucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_back:
                finish();
                break;
            case R.id.id_soucang:
                // Only the flag is checked here. The collect calls also need a stored user.
                if (MyFragment.isLoggedIn) {
                    if (idSoucang.getText().toString().equals("添加收藏")) {
                        addCollect();
                    } else if (idSoucang.getText().toString().equals("取消收藏")) {
                        removeCollect();
                    }
                } else {
                    CommonUtils.showShortToast(this, "登录身份失效，请重新登录。");
                }
                break;
        }
    }

    //添加收藏
    public void addCollect() {
        // img1 may be missing or shorter than 50 characters; then part 2 is empty or null too.
        Object userObject = MainActivity.userStore.get("user");
        // Sends title, wzUrl, the local time, wzType and the two image parts. Without a stored
        // user it reports an expired login.
        if (userObject instanceof LoginBean.DataBean) {
            LoginBean.DataBean dataBean = (LoginBean.DataBean) userObject;
            String token = (String) dataBean.getToken();
            String user_id = dataBean.getUser_id();
            // Pattern yyyy-MM-dd HH:mm:ss in the device's default time zone and locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStr = formatter.format(new Date());
            //图片地址拆成前50个字符和其余部分两段提交
            String img1Part1 = img1 == null ? null : img1.substring(0, Math.min(50, img1.length()));
            // For a 70-character address, part 1 is characters 0 to 49 and part 2 is the last 20.
            String img1Part2 = img1 == null ? null : img1.substring(Math.min(50, img1.length()), img1.length());

            RetrofitClient.getInstance().getApiService()
                    .addCollect("App.Comment_CollectCURD.Add", token, user_id, "hp007",
                            title, wzUrl, dateStr, wzType, img1Part1, img1Part2)
                    .enqueue(new Callback<RequestSuccessBean>() {
                        @Override
                        public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                            RequestSuccessBean requestSuccessBean = response.body();
                            if (requestSuccessBean != null && requestSuccessBean.getCode() == 200) {
                                // After success the label says 取消收藏, and the toggle stays hidden
                                // until the next onStart.
                                idSoucang.setText("取消收藏");
                                idSoucang.setVisibility(View.INVISIBLE);
                                CommonUtils.showShortToast(ContentActivity.this, "添加收藏成功!");
                            } else
                                CommonUtils.showShortToast(ContentActivity.this, "登录身份失效，请重新登录");
                        }

                        @Override
                        public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                            CommonUtils.showShortToast(ContentActivity.this, "网络异常");
                        }

                    });

        } else {
            CommonUtils.showShortToast(this, "登录身份失效，请重新登录");
        }
    }

    //移除收藏
    private void removeCollect() {
        // Deletes by articleId rather than by wzUrl or title. Without a stored user it returns
        // silently, unlike addCollect.
        Object user = MainActivity.userStore.get("user");
        if (user instanceof LoginBean.DataBean) {
            LoginBean.DataBean dataBean = (LoginBean.DataBean) user;
            String token = (String) dataBean.getToken();
            String user_id = dataBean.getUser_id();

            RetrofitClient.getInstance().getApiService()
                    .deleteCollect("App.Comment_CollectCURD.Delete", token, user_id, "hp007", articleId)
                    .enqueue(new Callback<RequestSuccessBean>() {
                        @Override
                        public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                            RequestSuccessBean requestSuccessBean = response.body();
                            if (requestSuccessBean != null && requestSuccessBean.getCode() == 200) {
                                CommonUtils.showShortToast(ContentActivity.this, "取消收藏成功!");
                                // Only the label changes; visibility stays as it was.
                                idSoucang.setText("添加收藏");
                            } else
                                CommonUtils.showShortToast(ContentActivity.this, "登录身份失效，请重新登录");
                        }

                        @Override
                        public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                            CommonUtils.showShortToast(ContentActivity.this, "网络异常");
                        }

                    });
        }
    }
}
