/*
 * Shows the activity_histories layout and finishes when the id_break image is tapped;
 * ButterKnife.bind must follow setContentView so that view can be found.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

/**
 *
 * 浏览历史
 */

public class HistoriesActivity extends AppCompatActivity {

    @BindView(R.id.id_break)
    ImageView idBreak;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histories);
        //注入ButterKnife
        ButterKnife.bind(this);
    }

    @OnClick(R.id.id_break)
    public void onViewClicked() {
        // Ends this activity, returning to the screen beneath it.
        finish();
    }
}
