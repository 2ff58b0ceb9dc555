/*
 * Collects a phone number and password, validates them and sends them to the login API. All four
 * clickable views reach onViewClicked, which dispatches by view id; the login button runs
 * submitLogin, which calls requestLogin only if every check passes. On a 200 reply the callback
 * stores the user data in MainActivity's static userStore, sets MyFragment.isLoggedIn and
 * finishes; on failure it chooses a toast by asking isNetworkConnected.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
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
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.regex.Pattern;

/**
 *
 * 登录
 */

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.ac_back)
    ImageView acBack;
    @BindView(R.id.login_user)
    EditText loginUser;
    @BindView(R.id.login_paw)
    EditText loginPaw;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_zc)
    TextView loginZc;
    @BindView(R.id.login_wjmm)
    TextView loginWjmm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four ids; an id not listed in the switch does nothing.
     */
    @OnClick({R.id.ac_back, R.id.login_zc, R.id.login_wjmm,R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_back:
                finish();
                break;
            case R.id.login_btn:
                submitLogin();
                break;
            case R.id.login_zc:
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                break;
            case R.id.login_wjmm:
                startActivity(new Intent(LoginActivity.this,ForgetPassWordActivity.class));
                break;
        }
    }

    /**
     * 提交登录
     */
    public void submitLogin() {
        // 获取手机号
        String loginPhone=loginUser.getText().toString();
        // 去除所有空格
        loginPhone= loginPhone.replaceAll("\\s", "");
        //获取密码
        String password=loginPaw.getText().toString();
        // 去除密码中的所有空格
        password = password.replaceAll("\\s", "");
        //非空验证
        if (loginPhone.length()==0){
            CommonUtils.showShortToast(this,"请填写账号");
            return;
        }

        // Runs after the emptiness check so an empty field gets the more specific prompt;
        // whitespace is already gone, so "138 1234 5678" is checked as "13812345678".
        if (!isValidPhone(loginPhone) ){
            CommonUtils.showShortToast(this,"无效的手机格式");
            return;
        }

        // Length is counted after whitespace removal, so "ab c12 3" becomes "abc123", counts as 6
        // and passes.
        if (password.length()<6){
            CommonUtils.showShortToast(this,"密码最少6位");
            return;
        }

        //发送网络请求
        requestLogin(loginPhone,password);
    }

    /**
     * 发送网络请求
     * @param loginPhone 手机号
     * @param password 密码
     */
    public void requestLogin(String loginPhone,String password){

        // Phone and password are sent with whitespace already stripped. enqueue returns at once
        // and the result arrives in the callback.
        //异步请求：enqueue()
        RetrofitClient.getInstance().getApiService().login("App.User_User.Login",loginPhone,password,"hp007").enqueue(new Callback<LoginBean>() {
            // Runs for any HTTP reply; an HTTP error status leaves body() null, so that case also
            // falls to the else branch and shows response.message().
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                //成功之后
                LoginBean loginBean=response.body();
                // 200情况
                if (loginBean != null && loginBean.getCode()==200) {
                    //code码为200则是正确的
                    //将登陆数据保存到本地  userStore   增加user用户
                    MainActivity.userStore.put("user", loginBean.getData());
                    // Set only after the user is stored, then finish returns to the screen that
                    // opened login.
                    MyFragment.isLoggedIn=true;
                    finish();
                } else {
                    // 否则提示服务器返回的信息
                    // For any code other than 200, the server's msg text is shown unchanged; for an
                    // HTTP error, which has no body, the HTTP status message.
                    CommonUtils.showLongToast(LoginActivity.this, loginBean != null ? loginBean.getMsg() : response.message());
                }
            }
            //如果错误
            @Override
            public void onFailure(Call<LoginBean> call, Throwable throwable) {
                //网络已连接时视为账号或密码错误
                if(isNetworkConnected()){
                    // onFailure runs when no usable HTTP reply arrived, such as a transport or
                    // conversion error; whenever a network is reported connected, the credentials
                    // message is shown.
                    CommonUtils.showLongToast(LoginActivity.this,"账号或密码错误");
                }else{
                    CommonUtils.showLongToast(LoginActivity.this,"请检擦你的网路");
                }
            }

        });

    }

    /**
     * 验证手机格式
     */
    public static boolean isValidPhone(String phone) {

        // Matched against the whole string: exactly 11 digits starting with 1. For example
        // 13812345678 matches, while 1381234567 (10 digits) and 23812345678 (leading 2) fail.
        String telRegex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";

        return Pattern.matches(telRegex,phone);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobile = false;
        boolean wifi = false;
        boolean network = false;
        // Below Android M the mobile and Wi-Fi types are queried directly; from M on every network
        // returned by getAllNetworks is checked, so any transport counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            NetworkInfo mobileInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobile = mobileInfo != null && mobileInfo.isConnected();
            wifi = wifiInfo != null && wifiInfo.isConnected();
        }else{
            Network[] networks = mConnectivityManager.getAllNetworks();
            for (int i = 0;i < networks.length;i++){
                NetworkInfo info = mConnectivityManager.getNetworkInfo(networks[i]);
                // Accumulates with OR, so one connected network is enough; an empty array leaves
                // it false.
                network |= info != null && info.isConnected();
            }
        }

        // Only one branch sets its flags; the rest stay false, so the OR reports just that
        // branch's result.
        return network || mobile || wifi ;
    }

}
