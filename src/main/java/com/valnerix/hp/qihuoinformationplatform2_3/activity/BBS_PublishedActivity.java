package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.RequestSuccessBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes a new forum post for the logged-in user. The screen title arrives in the "title"
 * extra.
 */
public class BBS_PublishedActivity extends AppCompatActivity {
    @BindView(R.id.id_break)
    ImageView idBreak;
    @BindView(R.id.bbs_edit_fblt)
    EditText bbsEditFblt;
    @BindView(R.id.bbs_btn)
    Button bbsBtn;
    @BindView(R.id.bbs_title)
    TextView bbsTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_published);
        ButterKnife.bind(this);
        bbsTitle.setText(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.id_break, R.id.bbs_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.id_break:
                finish();
                break;
            case R.id.bbs_btn:
                publish();
                break;
        }
    }

    //发布帖子
    public void publish() {
        // All whitespace is stripped, so whitespace-only input counts as empty.
        String content = bbsEditFblt.getText().toString().replaceAll("\\s", "");
        if (content.length() > 0) {
            Object user = MainActivity.userStore.get("user");
            if (user instanceof LoginBean.DataBean) {
                LoginBean.DataBean data = (LoginBean.DataBean) user;
                String uid = data.getUser_id();
                String token = (String) data.getToken();
                RetrofitClient.getInstance().getApiService().publish("App.Comment_CURD.Add", content, "hp007", uid, token)
                        .enqueue(new Callback<RequestSuccessBean>() {
                            @Override
                            public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                                // Any code other than 200 is reported as an expired login.
                                if (response.body().getCode() == 200) {
                                    CommonUtils.showShortToast(BBS_PublishedActivity.this, "发布成功！");
                                    finish();
                                } else {
                                    CommonUtils.showShortToast(BBS_PublishedActivity.this, "登录信息失效,请重新登录");
                                }
                            }

                            @Override
                            public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                                CommonUtils.showShortToast(BBS_PublishedActivity.this, "网络异常，请确认网络是否连接成功。");
                            }
                        });
            } else {
                CommonUtils.showLongToast(BBS_PublishedActivity.this, "登录已经失效，请重新登录。");
            }
        } else {
            bbsEditFblt.setHint("发布的也太少了些吧...");
        }
    }
}
