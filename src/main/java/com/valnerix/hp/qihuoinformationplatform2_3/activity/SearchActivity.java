/*
 * Search screen whose back icon closes it and whose search icon only checks whether something was
 * typed. Any text, even spaces alone, gets a not-found toast, and an empty box gets a prompt; no
 * search is run.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.id_break)
    ImageView idBreak;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.button)
    ImageView button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);


    }

    /**
     * Both clicks arrive through the binding class's listeners, which pass in the tapped view.
     */
    @OnClick({R.id.id_break, R.id.button})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.id_break:
                finish();
                break;
            case R.id.button:
                if (editText.getText().length() > 0) {
                    CommonUtils.showShortToast(SearchActivity.this,"暂未搜索到...");
                } else {
                    CommonUtils.showShortToast(SearchActivity.this,"请输入搜索关键字");
                }

                break;
        }
    }
}
