/*
 * Lets a user register with a phone number, a password and an SMS code. Clicks reach
 * onViewClicked, which either closes the screen, asks the server to send a code, or checks the
 * form and submits it. Each server call is queued through RetrofitClient and answered with a
 * toast. After a code request succeeds, a Handler counts down on the code label, using message 1
 * once a second and message 2 to restore the label, so the label cannot be tapped until the
 * countdown ends. The remaining seconds live in a static field shared by every instance of the
 * activity, reset to 60 by onStart and when a countdown ends.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import java.util.regex.Pattern;

public class RegisterActivity extends AppCompatActivity {

    // 定义倒计时持续时间（这里是60秒）
    private static int countdownSeconds = 60;

    /**
     * The no-argument Handler uses the Looper of the thread that created the activity, so these
     * messages run on that thread. Message 1 is one tick and message 2 ends the countdown.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // If the label is null, no next tick is scheduled, so the chain stops.
                    if (zcTextYzm != null) {
                        zcTextYzm.setTextColor(getResources().getColor(R.color.color_s));
                        // Post-decrement shows the value before lowering it. Starting from 60, the
                        // labels run 60, 59 … 1. After 1 is shown the counter is 0, so message 2
                        // is sent at once instead of another tick.
                        zcTextYzm.setText((countdownSeconds--) + "秒后可发送");
                        zcTextYzm.setEnabled(false);
                        if (countdownSeconds <= 0) {
                            // 发送倒计时结束的消息
                            handler.sendEmptyMessage(2);
                        } else {
                            // Each tick schedules the next one a second later, so removing pending
                            // 1 messages is enough to stop the countdown.
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    break;
                case 2:
                    if (zcTextYzm != null) {
                        zcTextYzm.setTextColor(getResources().getColor(R.color.color_u));
                        zcTextYzm.setText("发送验证码");
                        zcTextYzm.setEnabled(true);
                        countdownSeconds = 60;
                        // Drops any tick still queued so that a stray tick cannot disable the
                        // label again after it was restored.
                        handler.removeMessages(1);
                    }
                    break;
            }
        }
    };

    @BindView(R.id.zc_ac_back)
    ImageView zcAcBack;
    @BindView(R.id.zc_user)
    EditText zcUser;
    @BindView(R.id.zc_paw)
    EditText zcPaw;
    @BindView(R.id.zc_edit_yzm)
    EditText zcEditYzm;
    @BindView(R.id.zc_text_yzm)
    TextView zcTextYzm;
    @BindView(R.id.zc_btn)
    Button zcBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);


    }
    @Override
    public void onStart() {
        // Any label other than the idle text means a countdown was running, so ticking restarts.
        // The queued tick runs after onStart returns, so it sees the reset to 60 below.
        // A tick still queued from before is dropped, so only one chain counts down.
        if (zcTextYzm != null && !zcTextYzm.getText().toString().equals("发送验证码")) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
        // 设置倒计时起始时间为60秒
        countdownSeconds = 60;
        super.onStart();
    }


    @OnClick({R.id.zc_ac_back, R.id.zc_text_yzm, R.id.zc_btn})
    public void onViewClicked(View v) {
        // The three ids are wired by the binding class; any other view falls through the switch
        // with no effect.
        switch (v.getId()) {
            case R.id.zc_ac_back: // 返回按钮
                finish();
                break;
            case R.id.zc_text_yzm: // 发送验证码按钮
                sendVerificationCode();
                break;
            case R.id.zc_btn: // 注册按钮
                submitForm();
                break;
        }
    }

    private void submitForm() {
        // Every whitespace character is removed, not only at the ends: " 138 1234 5678 " becomes
        // "13812345678".
        String phone = zcUser.getText().toString().replaceAll("\\s", "");
        String password = zcPaw.getText().toString().replaceAll("\\s", "");
        String verificationCode = zcEditYzm.getText().toString().replaceAll("\\s", "");
        // Writing the cleaned values back shows the user exactly what is checked and sent.
        zcUser.setText(phone);
        zcPaw.setText(password);
        zcEditYzm.setText(verificationCode);
        // Checks stop at the first failure, in this order: empty phone, phone format, password
        // shorter than 6, code not exactly 6 characters. Only the code's length is checked, not
        // its content.
        if (phone.length() == 0) {
            CommonUtils.showShortToast(this, "请填写账号");
            return;
        }
        if (!isValidPhone(phone)) {
            CommonUtils.showShortToast(this, "无效的手机格式");
            return;
        }
        if (password.length() < 6) {
            CommonUtils.showShortToast(this, "密码最少6位");
            return;
        }
        if (verificationCode.length() != 6) {
            CommonUtils.showShortToast(this, "验证码填写错误");
            return;
        }
        registerUser(phone, password, verificationCode);

    }

    private void registerUser(String phone, String password, String verificationCode){
        // Only a parsed body with code 200 counts as success and closes the screen. A missing body
        // or any other code asks for a new SMS code. onFailure covers calls that got no HTTP
        // response at all.
        RetrofitClient.getInstance().getApiService().register("App.User_User.Register",phone,password,"YOUR_APP_KEY",verificationCode).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    CommonUtils.showShortToast(RegisterActivity.this,"注册成功");
                    finish();
                } else {
                    CommonUtils.showShortToast(RegisterActivity.this,"注册失败，请重新请求验证码");
                }

            }
            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                CommonUtils.showShortToast(RegisterActivity.this,"验证码错误！");
            }
        });
    }

    public void sendVerificationCode() {
        String phone = zcUser.getText().toString().replaceAll("\\s", "");
        zcUser.setText(phone);
        if (phone.length() == 0) {
            CommonUtils.showShortToast(this, "请填写账号");
            return;
        }
        if (!isValidPhone(phone)) {
            CommonUtils.showShortToast(this, "无效的手机号码");
            return;
        }
        requestSmsCode(phone);
    }

    private void requestSmsCode(String phone) {
        RetrofitClient.getInstance().getApiService().sendSms("App.User_User.Sms", phone, "YOUR_APP_KEY", null).enqueue(new Callback<RequestSuccessBean>() {
            @Override
            public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                RequestSuccessBean bean = response.body();
                // The countdown starts only after the server accepts the request. Other codes show
                // the server's message, and an HTTP error, which has no body, its status message.
                if (bean != null && bean.getCode() == 200) {
                    // 验证码发送成功，开始倒计时
                    handler.sendEmptyMessage(1);
                } else {
                    CommonUtils.showShortToast(RegisterActivity.this, bean != null ? bean.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                // The message is chosen by whether a connection is reported at the moment the
                // failure arrives.
                if (isNetworkAvailable()) {
                    CommonUtils.showShortToast(RegisterActivity.this, "该手机号已被注册");
                } else {
                    CommonUtils.showShortToast(RegisterActivity.this, "网路异常，请稍后再进行请求");
                }
            }
        });
    }


    /**
     * Pattern.matches needs the whole string to match, so the input must be exactly 11 digits
     * starting with 1. For example, 13812345678 passes, while 1381234567 (10 digits) and
     * 138123456789 (12 digits) fail.
     */
    public static boolean isValidPhone(String stringPhone) {
        // 匹配输入的手机号
        return Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}",stringPhone);
    }

    @Override
    protected void onDestroy() {
        // 清除handler中的倒计时消息
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Reports whether a network is connected. Before Android M it checks the Wi-Fi and mobile
     * networks by type. From M on it walks every network, and any connected one sets the Wi-Fi
     * flag, which then alone decides the result.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean isWifiConn = false;
        boolean isMobileConn = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            isWifiConn = wifiInfo != null && wifiInfo.isConnected();
            isMobileConn = mobileInfo != null && mobileInfo.isConnected();
        } else {
            Network[] networks = connMgr.getAllNetworks();
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo info = connMgr.getNetworkInfo(networks[i]);
                isWifiConn = isWifiConn || info != null && info.isConnected();
            }
        }
        return isWifiConn || isMobileConn;
    }

}
