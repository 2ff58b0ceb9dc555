/*
 * Lets a user reset a password by phone number: tapping the code label validates the number and
 * asks the server for an SMS code, and the submit button checks number, password and code before
 * sending the reset request. A Handler drives a 60-second countdown on the code label, with
 * message 1 for each tick and message 2 to restore the label; countdown is a static field, so
 * every instance of the activity shares it. onStart restarts the tick chain if the label still
 * shows a countdown, and onDestroy drops pending ticks. hasNetwork only picks which branch of the
 * SMS failure handler shows its toast.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.valnerix.hp.qihuoinformationplatform2_3.bean.RequestSuccessBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.regex.Pattern;

public class ForgetPassWordActivity extends AppCompatActivity {

    @BindView(R.id.wjmi_ac_back)
    ImageView wjmiAcBack;
    @BindView(R.id.wjmi_user)
    EditText wjmiUser;
    @BindView(R.id.wjmi_paw)
    EditText wjmiPaw;
    @BindView(R.id.wjmi_edit_yzm)
    EditText wjmiEditYzm;
    @BindView(R.id.wjmi_text_yzm)
    TextView wjmiTextYzm;
    @BindView(R.id.wjmi_btn)
    Button wjmiBtn;

    //倒计时
    private static int countdown = 60;

    /**
     * Created during activity construction, so it runs on the main thread and can touch views
     * directly; each case first checks that the label is still bound.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    if (wjmiTextYzm != null) {
                        wjmiTextYzm.setTextColor(getResources().getColor(R.color.color_s));
                        // Shows the value, then decrements: starting at 60 the labels run from 60
                        // down to 1, and after showing 1 countdown is 0, so message 2 follows at
                        // once instead of another tick.
                        wjmiTextYzm.setText(countdown-- + "秒后可发送");
                        wjmiTextYzm.setEnabled(false);
                        if (countdown <= 0) {
                            handler.sendEmptyMessage(2);
                        } else {
                            // One tick per second keeps the chain going; two queued chains would
                            // make the count fall twice a second, which is why onStart removes old
                            // ticks before queuing a new one.
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    break;
                case 2:
                    if (wjmiTextYzm != null) {
                        wjmiTextYzm.setTextColor(getResources().getColor(R.color.color_u));
                        wjmiTextYzm.setText("发送验证码");
                        wjmiTextYzm.setEnabled(true);
                        // Resets the shared count and cancels any stray tick so the next tap
                        // starts a fresh 60-second run.
                        countdown = 60;
                        handler.removeMessages(1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        // Restarts the ticking if the label still shows a countdown when the activity comes back.
        // The message is handled after this method returns, so the resumed countdown starts again
        // from 60.
        // A tick still queued from before is dropped, so only one chain counts down.
        if (wjmiTextYzm != null && !wjmiTextYzm.getText().toString().equals("发送验证码")) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
        // Also reset when no countdown is showing, so a fresh screen starts from 60 even though
        // the field is static.
        countdown = 60;
        super.onStart();
    }

    @OnClick({R.id.wjmi_ac_back, R.id.wjmi_btn, R.id.wjmi_text_yzm})
    public void onViewClicked(View view) {
        // All three clickable views share this handler; the id of the tapped view picks the
        // action.
        switch (view.getId()) {
            case R.id.wjmi_ac_back:
                finish();
                break;
            case R.id.wjmi_btn:
                submitPassword();
                break;
            case R.id.wjmi_text_yzm:
                // 发送验证码进行验证
                requestVerifyCode();
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    public void requestVerifyCode() {
        // 获取输入框输入的数据
        String account = wjmiUser.getText().toString().replaceAll("\\s", ""); // 去除空格
        // 校验数据，发送验证码，开始计时
        if (account.length() != 0) {
            // 判断手机账号是否正确
            boolean phone = isValidPhone(account);
            // Spaces are stripped first, so "138 0000 0000" is checked as 13800000000 and passes
            // the 11-digit, leading-1 rule.
            if (phone) {
                // Nothing starts the countdown here; it starts only when the server accepts the
                // request, so a failed send leaves the label tappable.
                sendSmsCode(account);
            } else {
                // 账号不正确
                CommonUtils.showShortToast(this, "无效的手机号码");
            }
        } else {
            // 账号为空
            CommonUtils.showShortToast(this, "请填写账号");
        }
    }

    /**
     * 发送手机短信验证码
     */
    private void sendSmsCode(String account) {
        // 请求发送验证码
        RetrofitClient.getInstance().getApiService()
                .sendSms("App.User_User.Sms", account, "hp007", "1")
                .enqueue(new Callback<RequestSuccessBean>() {
                    @Override
                    public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                        RequestSuccessBean bean = response.body();
                        // The countdown starts only when the server replies with code 200. Any
                        // other code shows the server's message, and an HTTP error, which has no
                        // body, its status message.
                        if (bean != null && bean.getCode() == 200) {
                            // 开启倒计时
                            handler.sendEmptyMessage(1);
                        } else {
                            // 获取验证码失败
                            CommonUtils.showShortToast(ForgetPassWordActivity.this, bean != null ? bean.getMsg() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                        if (hasNetwork()) {
                            CommonUtils.showShortToast(ForgetPassWordActivity.this, "网络异常，请稍后再进行发送请求");
                        } else {
                            CommonUtils.showShortToast(ForgetPassWordActivity.this, "网络异常，请稍后再进行发送请求");
                        }
                    }
                });
    }

    /**
     * 校验手机号码的合法性
     * 手机号码的规则如下：
     * (1)手机号码字段的长度为11位，
     * (2)手机号码字段必须都是数字
     * (3)手机号码字段的开头必须是1
     *
     * @return 号码是否合法
     */
    public static boolean isValidPhone(String phoneNum) {
        // 电话号码的格式的正则表达式
        String telFormat = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        // 判断电话号码是否合法
        return Pattern.matches(telFormat, phoneNum);
    }

    /**
     * 提交新密码
     */
    private void submitPassword() {
        // 获取输入的数据
        String account = wjmiUser.getText().toString().replaceAll("\\s", ""); // 去除空格
        String password = wjmiPaw.getText().toString().replaceAll("\\s", ""); // 去除空格
        String code = wjmiEditYzm.getText().toString().replaceAll("\\s", ""); // 去除空格
        // 检查数据是否已填、格式是否正确，将结果提示给用户
        if (account.length() != 0) {
            // 判断手机账号是否正确
            boolean phone = isValidPhone(account);
            // Checks run in a fixed order and only the first failure is reported: number present,
            // number format, a password of at least 6 characters after spaces are removed, then a
            // code of exactly 6 characters; e.g. the password "ab c12 3" counts as 6 and passes.
            if (phone) {
                // 判断密码的长度是否小于6位
                if (password.length() >= 6) {
                    // 判断验证码是否为6位
                    if (code.length() == 6) {
                        // 符合输入数据的要求，请求提交新密码

                        String service = "App.User_User.Forget_pwd";
                        String random = "hp007";

                        // The code's characters are not checked to be digits here; any 6-character
                        // value is sent for the server to judge.
                        RetrofitClient.getInstance().getApiService().forgetPassword(service, random, account, code, password)
                                .enqueue(new Callback<RequestSuccessBean>() {
                                    @Override
                                    public void onResponse(Call<RequestSuccessBean> call, Response<RequestSuccessBean> response) {
                                        RequestSuccessBean bean = response.body();
                                        // Only code 200 closes the screen; any other reply keeps
                                        // the entered data so the user can correct it.
                                        if (bean != null && bean.getCode() == 200) {
                                            CommonUtils.showShortToast(ForgetPassWordActivity.this, "提交密码成功");
                                            // 提交密码成功，关闭界面
                                            finish();
                                        } else {
                                            CommonUtils.showShortToast(ForgetPassWordActivity.this, "账号或验证码错误");
                                        }
                                    }

                                    // A transport failure shows the same account-or-code message
                                    // as a rejected request, so the toast does not tell the two
                                    // apart.
                                    @Override
                                    public void onFailure(Call<RequestSuccessBean> call, Throwable t) {
                                        CommonUtils.showShortToast(ForgetPassWordActivity.this, "账号或验证码错误");
                                    }
                                });
                    } else {
                        CommonUtils.showShortToast(this, "验证码填写错误");
                    }
                } else {
                    CommonUtils.showShortToast(this, "密码最少6位");
                }
            } else {
                // 账号不正确
                CommonUtils.showShortToast(this, "无效的手机格式");
            }
        } else {
            // 账号为空
            CommonUtils.showShortToast(this, "请填写账号");
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any queued tick so the countdown chain ends with this activity.
        handler.removeMessages(1);
        super.onDestroy();
    }

    /*
     * 判断是否有网络连接
     */
    public boolean hasNetwork() {
        // Returns true if any network is connected; the check differs by platform level, and only
        // one of the two sets of flags can be set true.
        boolean wifiConnected;
        boolean mobileConnected;
        boolean isConnected;

        ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Below Android 6.0 the type-based lookups are used, checking Wi-Fi and mobile separately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo mWifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mMobile = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            wifiConnected = mWifi != null && mWifi.isConnected();
            mobileConnected = mMobile != null && mMobile.isConnected();
            isConnected = false;
        } else {

            // From Android 6.0 every known network is checked, and any connected one counts
            // whatever its type.
            Network[] networks = cManager.getAllNetworks();
            isConnected = false;
            for (int i = 0; i < networks.length; i++) {
                //用于得到网络连接信息
                NetworkInfo nInfo = cManager.getNetworkInfo(networks[i]);

                // OR-assignment keeps isConnected true once any network reports connected; null
                // info counts as not connected.
                isConnected |= nInfo != null && nInfo.isConnected();
            }
            mobileConnected = false;
            wifiConnected = false;
        }

        return isConnected || mobileConnected || wifiConnected;
    }

}
