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
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

/**
 * Shows the logged-in user's details, kept as Strings under "gr_name", "gr_data", "gr_phone",
 * "gr_sex" and "gr_birthday" in MainActivity.userStore; gr_btn keeps the edited ones, id_break
 * closes.
 */
public class PersonalInformationActivity extends AppCompatActivity {

    @BindView(R.id.gr_name)
    EditText grName;
    @BindView(R.id.gr_data)
    EditText grData;
    @BindView(R.id.gr_phone)
    EditText grPhone;
    @BindView(R.id.gr_sex)
    EditText grSex;
    @BindView(R.id.gr_birthday)
    EditText grBirthday;
    @BindView(R.id.gr_btn)
    Button grBtn;
    @BindView(R.id.id_break)
    ImageView idBreak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);

        // Name and phone fall back to the login name (the phone number the user logged in with).
        Object user = MainActivity.userStore.get("user");
        String userName = user instanceof LoginBean.DataBean ? ((LoginBean.DataBean) user).getUser_user() : "";
        grName.setText(stored("gr_name", userName));
        grData.setText(stored("gr_data", ""));
        grPhone.setText(stored("gr_phone", userName));
        grSex.setText(stored("gr_sex", ""));
        grBirthday.setText(stored("gr_birthday", ""));
    }

    private String stored(String key, String fallback) {
        Object o = MainActivity.userStore.get(key);
        return o instanceof String ? (String) o : fallback;
    }

    @OnClick({R.id.gr_btn, R.id.id_break})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gr_btn:
                MainActivity.userStore.put("gr_name", grName.getText().toString());
                MainActivity.userStore.put("gr_data", grData.getText().toString());
                MainActivity.userStore.put("gr_phone", grPhone.getText().toString());
                MainActivity.userStore.put("gr_sex", grSex.getText().toString());
                MainActivity.userStore.put("gr_birthday", grBirthday.getText().toString());
                CommonUtils.showShortToast(this, "保存成功");
                break;
            case R.id.id_break:
                finish();
                break;
        }
    }
}
