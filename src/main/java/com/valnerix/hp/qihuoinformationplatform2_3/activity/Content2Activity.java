/*
 * Shows one article and lets a logged-in user add it to or remove it from their collection.
 * onCreate reads the article's service, url, title, type, image and id from the launching Intent
 * and starts loadArticle. The reply's HTML is kept in content and drawn into acContent through
 * handler. When logged in, updateCollectState asks the server whether the title is collected and
 * sets the idSoucang label. That label text is the state the tap handler reads to choose between
 * addCollect and removeCollect. Login state comes from MyFragment.isLoggedIn, and credentials from
 * the "user" entry of MainActivity.userStore.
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

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.ContentBean2;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.RequestSuccessBean;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;
import com.valnerix.hp.qihuoinformationplatform2_3.util.HtmlImageGetter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Content2Activity extends AppCompatActivity {
    private Intent intent;
    /**
     * Extras from the launching Intent, each null when absent. service and url select the article
     * to load, while title, url, wzType and img are sent with addCollect.
     */
    private String url;
    private String service;
    private String title;
    private String wzType;
    private String img;
    /**
     * HTML of the article body, set by loadArticle before message 1 is posted and read by handler.
     */
    private String content;
    private String articleId;
    /** Failed article requests sent again in a row, up to CommonUtils.MAX_RETRIES. */
    private int retries;

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until that call.
     */
    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.ac_content)
    TextView acContent;
    /**
     * The text doubles as the collect state: 添加收藏 means not collected and 取消收藏 means collected.
     * onViewClicked and onStart compare against these exact strings.
     */
    @BindView(R.id.id_soucang)
    TextView idSoucang;

    /**
     * The Handler is built while the activity is constructed on the main thread, so it runs on the
     * main looper. Message 1 turns content into styled text, with images fetched by
     * HtmlImageGetter, and it does nothing while content is still null.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (acContent != null && content != null) {
                    HtmlImageGetter headImgGetter = new HtmlImageGetter(acContent, Content2Activity.this);
                    acContent.setText(Html.fromHtml(content, headImgGetter, null));
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // bind has to follow setContentView so the views exist, because idSoucang is used just
        // below.
        ButterKnife.bind(this);

        intent = getIntent();
        url = intent.getStringExtra("url");
        service = intent.getStringExtra("service");
        title = intent.getStringExtra("title");
        wzType = intent.getStringExtra("wzType");
        img = intent.getStringExtra("img");

        // A missing or empty "id" hides the toggle. removeCollect deletes by this id. onStart runs
        // after onCreate and shows it from the login flag, as 取消收藏 only with an id.
        articleId = intent.getStringExtra("id");
        CommonUtils.logInfo("id:" + articleId);
        if (articleId == null || articleId.length() <= 0) {
            idSoucang.setVisibility(View.INVISIBLE);
        }

        loadArticle(service, url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Visible only when logged in and either there is an id or the label is not 取消收藏. For
        // example, when logged in with no id, the label 添加收藏 gives visible and 取消收藏 gives hidden;
        // when logged out it is always hidden. onStart also runs on return from another screen, so
        // a toggle that addCollect hid reappears here.
        if (MyFragment.isLoggedIn && (articleId != null && articleId.length() > 0
                || !idSoucang.getText().toString().equals("取消收藏"))) {
            idSoucang.setVisibility(View.VISIBLE);
        } else
            idSoucang.setVisibility(View.INVISIBLE);
    }

    /**
     * 由url加载文章
     */
    private void loadArticle(final String service, final String url) {
        // service and url go straight to getArticleContent. On code 200 the data is kept as
        // content, the collect state is checked if logged in, and message 1 is posted. Any other
        // code, or an HTTP error with no body, leaves the screen empty. A failure sends the same
        // request again with the same arguments, up to CommonUtils.MAX_RETRIES times in a row.
        RetrofitClient.getInstance().getApiService()
                .getArticleContent(service, url)
                .enqueue(new Callback<ContentBean2>() {
                    @Override
                    public void onResponse(Call<ContentBean2> call, Response<ContentBean2> response) {
                        // Any response, even one without code 200, ends the run of retries, so the
                        // next failure counts from zero again.
                        retries = 0;
                        ContentBean2 contentBean2 = response.body();
                        if (contentBean2 != null && contentBean2.getCode() == 200) {
                            content = contentBean2.getData();
                            if (MyFragment.isLoggedIn) {
                                // The collect check is keyed by title, not by url. It runs
                                // alongside the render.
                                updateCollectState(title);
                            }
                            // Posted only after content is set, so handler reads the new text.
                            handler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<ContentBean2> call, Throwable t) {
                        CommonUtils.logInfo("文章请求失败，再次进行请求");
                        // retries is incremented after the compare. If MAX_RETRIES were 3,
                        // failures would see 0, 1 and 2 and resend, the fourth would see 3 and
                        // stop, so at most 3 resends follow the first request.
                        if (retries++ < CommonUtils.MAX_RETRIES) loadArticle(service, url);
                    }
                });
    }

    /**
     * 判断是否被收藏
     */
    public void updateCollectState(String wzUrl) {
        // Does nothing unless userStore holds a LoginBean.DataBean under "user". Data 0 sets the
        // label to "添加收藏", and any other value to "取消收藏", hidden when there is no id to remove
        // it by. A code other than 200, or an HTTP error with no body, is reported as an
        // expired login. A failure is ignored and the label keeps its text.
        Object userObject = MainActivity.userStore.get("user");
        if (userObject instanceof LoginBean.DataBean) {
            LoginBean.DataBean dataBean = (LoginBean.DataBean) userObject;
            String token = (String) dataBean.getToken();
            String user_id = dataBean.getUser_id();
            // The user's token and id and the fixed "hp007" value go with the article title, which
            // arrives here as wzUrl.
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
                                CommonUtils.showShortToast(Content2Activity.this, "登录身份失效，请重新登录");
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

        super.onDestroy();
    }

    /**
     * ac_back and ac_title are both routed here. Tapping ac_title toggles the collection according
     * to idSoucang's current text, and any other text does nothing.
     */
    @OnClick({R.id.ac_back, R.id.ac_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_back:
                finish();
                break;
            case R.id.ac_title:
                // Only the flag is checked here. addCollect and removeCollect also need a
                // LoginBean.DataBean under "user".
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
        // Sends title, url, the current time, wzType and img, with null for the last argument.
        // Without a stored user it reports an expired login instead.
        Object user = MainActivity.userStore.get("user");
        if (user instanceof LoginBean.DataBean) {
            LoginBean.DataBean dataBean = (LoginBean.DataBean) user;
            String token = (String) dataBean.getToken();
            String user_id = dataBean.getUser_id();
            // Pattern yyyy-MM-dd HH:mm:ss in the device's default time zone and locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStr = formatter.format(new Date());

            RetrofitClient.getInstance().getApiService()
                    .addCollect("App.Comment_CollectCURD.Add", token, user_id, "hp007",
                            title, url, dateStr, wzType, img, null)
                    .enqueue(new Callback<RequestSuccessBean>() {
                        @Override
                        public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                            RequestSuccessBean requestSuccessBean = response.body();
                            if (requestSuccessBean != null && requestSuccessBean.getCode() == 200) {
                                CommonUtils.showShortToast(Content2Activity.this, "添加收藏成功!");
                                // After success the toggle is hidden and says "取消收藏" until onStart
                                // shows it again, which it does only with an id.
                                idSoucang.setText("取消收藏");
                                idSoucang.setVisibility(View.INVISIBLE);
                            } else
                                CommonUtils.showShortToast(Content2Activity.this, "登录身份失效，请重新登录");
                        }

                        @Override
                        public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                            CommonUtils.showShortToast(Content2Activity.this, "网络异常");
                        }

                    });

        } else {
            CommonUtils.showShortToast(this, "登录身份失效，请重新登录");
        }
    }

    //移除收藏
    private void removeCollect() {
        // Deletes by articleId, not by title or url, which is why the 取消收藏 state is hidden when
        // there is no id. Without a stored user it returns silently, unlike addCollect.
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
                                CommonUtils.showShortToast(Content2Activity.this, "取消收藏成功!");
                                // Only the label changes; visibility stays as it was.
                                idSoucang.setText("添加收藏");
                            } else
                                CommonUtils.showShortToast(Content2Activity.this, "登录身份失效，请重新登录");
                        }

                        @Override
                        public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                            CommonUtils.showShortToast(Content2Activity.this, "网络异常");
                        }

                    });
        }
    }
}
