/*
 * Feedback screen in which the submit button checks only the message's length before showing a
 * success toast and closing; the back image closes the screen.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.id_break)
    ImageView idBreak;
    @BindView(R.id.message_et)
    EditText messageEt;
    @BindView(R.id.sub_btn)
    Button subBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // The listener is attached by hand after bind, which is what makes subBtn non-null here.
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the characters as typed, spaces included: "abcd" is rejected and "abcde"
                // passes.
                if (messageEt.getText().toString().length() >= 5) {
                    CommonUtils.showShortToast(FeedbackActivity.this, "提交意见成功!");
                    finish();
                } else {
                    CommonUtils.showShortToast(FeedbackActivity.this, "意见不少于5个字");
                }
            }
        });
    }

    @OnClick(R.id.id_break)
    public void onViewClicked() {
        finish();
    }
}
