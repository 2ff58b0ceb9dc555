package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

/**
 * Shows a fixed description of the app; id_break closes the screen.
 */
public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.id_break)
    ImageView idBreak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.id_break)
    public void onViewClicked() {
        finish();
    }
}
