/*
 * Shows a post's title and lets a signed-in user reply to it. onCreate takes the title and post id
 * from the starting Intent. submitReply reads the user stored under "user" in
 * MainActivity.userStore, sends the reply with that user's id and token, and reports the outcome
 * with a toast. An empty reply or a missing user stops before any request is made.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.content.Intent;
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

public class ReplyBBSActivity extends AppCompatActivity {
    @BindView(R.id.id_break)
    ImageView idBreak;
    @BindView(R.id.bbs_edit_fblt)
    EditText bbsEditFblt;
    @BindView(R.id.bbs_btn)
    Button bbsBtn;
    @BindView(R.id.bbs_title)
    TextView bbsTitle;
    //调用intent的对象
    private Intent intent;
    //帖子标题
    private String postTitle;
    //帖子的id
    private String bbsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_published);
        ButterKnife.bind(this);
        intent = getIntent();
        postTitle = intent.getStringExtra("title");
        // getStringExtra returns null when an extra is absent, and that null is then shown as the
        // title or sent as the post id.
        bbsId = intent.getStringExtra("id");
        bbsTitle.setText(postTitle);


    }

    @OnClick({R.id.id_break, R.id.bbs_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.id_break:
                finish();
                break;
            case R.id.bbs_btn:
                submitReply();
                break;
        }
    }

    //提交回复
    public void submitReply(){
        // All whitespace is removed, including between words, so "好 帖" is sent as "好帖". A reply
        // made only of spaces counts as empty and only changes the hint.
        String content = bbsEditFblt.getText().toString().replaceAll("\\s", "");
        if (content.length() > 0) {
            Object user = MainActivity.userStore.get("user");
            // Anything other than a LoginBean.DataBean, including null when no user is stored, is
            // treated as an expired login.
            if (user instanceof LoginBean.DataBean) {
                LoginBean.DataBean data = (LoginBean.DataBean) user;
                String uid = data.getUser_id();
                String token = (String) data.getToken();
                RetrofitClient.getInstance().getApiService().addReply("App.Comment_ReplyCURD.Add",bbsId,content,"YOUR_APP_KEY",uid,token).enqueue(new Callback<RequestSuccessBean>() {
                    @Override
                    public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                        RequestSuccessBean bean = response.body();
                        // An HTTP error has no body; its status stands for the code then. Any code
                        // other than 200 is reported as an expired login.
                        int code = bean != null ? bean.getCode() : response.code();
                        if (code == 200){
                            CommonUtils.showShortToast(ReplyBBSActivity.this,"回复成功！");
                            // On success the box is cleared and the hint reset for the next reply;
                            // the screen stays open.
                            bbsEditFblt.setText("");
                            bbsEditFblt.setHint("先随便说两句吧....");
                        } else {
                            CommonUtils.showShortToast(ReplyBBSActivity.this,"登录信息失效,请重新登录");
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                        // onFailure means no HTTP response arrived at all, so it is reported as a
                        // network problem.
                        CommonUtils.showShortToast(ReplyBBSActivity.this,"网络异常，请确认网络是否连接成功。");
                    }
                });
            } else {
                CommonUtils.showLongToast(ReplyBBSActivity.this,"登录已经失效，请重新登录。");
            }
        } else {
            bbsEditFblt.setHint("回复的也太少了些吧...");
        }
    }
}
