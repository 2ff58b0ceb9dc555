/*
 * Drives the login, registration and password-reset screens through the UI and checks toasts,
 * screen state and the login flag that MyFragment exposes. Each test starts the main activity and
 * opens the login screen from the My tab. It then fills fields and taps buttons through submit,
 * and waits for the toast or the closing screen that marks the outcome. Registration and reset
 * open on top of the login screen, which stays open, so a test can return to it and log in with
 * the new credentials. Verification codes are read back from the test server with lastSms, and
 * setting its failWith field turns replies into HTTP errors.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.drawable.default_head;
import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register and reset the password, from the My tab's login button. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void rightLoginStoresUserAndMyTabShowsIt() {
        startMain();
        // The attention count is put in the shared user store before logging in, and the My tab is
        // then expected to show that same "2" in its follow counter.
        MainActivity.userStore.put("attention", "2");
        logIn("13800000001", "123456");
        assertTrue(MyFragment.isLoggedIn);
        assertEquals("13800000001", ((LoginBean.DataBean) MainActivity.userStore.get("user")).getUser_user());
        // Waiting on the first counter gives the My tab time to fill in, so the other counters and
        // the account label can be read without waiting.
        waitFor(() -> "2".equals(text(main.get(), my_text_number_fb)));
        assertEquals("3", text(main.get(), my_text_number_hz));
        assertEquals("13800000001", text(main.get(), my_login));
        assertEquals("2", text(main.get(), my_text_number_gz));
        RoundedDrawable head = (RoundedDrawable) ((ImageView) main.get().findViewById(my_head)).getDrawable();
        // The head image is a RoundedDrawable that wraps a bitmap, and sameAs compares pixels, so
        // this passes only while the default head picture is shown.
        assertTrue(((BitmapDrawable) main.get().getDrawable(default_head)).getBitmap().sameAs(head.getSourceBitmap()));
    }

    @Test
    public void badInputAndWrongPasswordAreRefused() {
        startMain();
        Activity login = openLogin();
        // Each case holds account, password and expected toast: an empty account, "2380000000"
        // with ten digits starting with 2, a five-character password below the six-character
        // minimum, and a well-formed pair with the wrong password.
        String[][] cases = {{"", "123456", "请填写账号"}, {"2380000000", "123456", "无效的手机格式"},
                {"13800000001", "12345", "密码最少6位"}, {"13800000001", "654321", "账号或密码错误"}};
        for (String[] c : cases) {
            submit(login, login_user, c[0], login_paw, c[1], login_btn);
            waitFor(() -> c[2].equals(lastToast()));
        }
        // After all four refusals the login screen is still open and nobody is logged in.
        assertFalse(login.isFinishing());
        assertFalse(MyFragment.isLoggedIn);
    }

    @Test
    public void registerWithSentCodeThenLogIn() {
        startMain();
        Activity login = openLogin();
        tap(login.findViewById(login_zc));
        Activity reg = follow(login, RegisterActivity.class);
        submit(reg, zc_user, "13900000009", zc_paw, "abcdef", zc_text_yzm);
        // Asking for a code starts a 60-second countdown on the send label and disables it, and
        // idling the main looper through 60 s of virtual time must bring the original label back.
        waitFor(() -> "60秒后可发送".equals(text(reg, zc_text_yzm)));
        assertFalse(reg.findViewById(zc_text_yzm).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", text(reg, zc_text_yzm));
        // The code is the one the test server last sent to this phone, so registration gets a
        // correct code.
        submit(reg, zc_edit_yzm, server.lastSms("13900000009"), zc_paw, "abcdef", zc_btn);
        waitFor(reg::isFinishing);
        assertEquals("注册成功", lastToast());
        // Registration closes its own screen and leaves the login screen underneath, where the new
        // account must now be able to log in.
        submit(login, login_user, "13900000009", login_paw, "abcdef", login_btn);
        waitFor(login::isFinishing);
        assertTrue(MyFragment.isLoggedIn);
    }

    @Test
    public void registerRefusesTakenPhoneAndWrongCode() {
        startMain();
        Activity login = openLogin();
        tap(login.findViewById(login_zc));
        Activity reg = follow(login, RegisterActivity.class);
        submit(reg, zc_user, "13800000002", zc_paw, "abcdef", zc_text_yzm);
        waitFor(() -> "该手机号已被注册".equals(lastToast()));
        // A phone that is already taken gets a toast and no countdown, so the send label keeps its
        // text.
        assertEquals("发送验证码", text(reg, zc_text_yzm));
        submit(reg, zc_user, "13900000009", zc_paw, "abcdef", zc_text_yzm);
        waitFor(() -> server.lastSms("13900000009") != null);
        // Picks a six-digit code that differs from the sent one: 111111 when the sent code is
        // 000000, otherwise 000000.
        String wrong = server.lastSms("13900000009").equals("000000") ? "111111" : "000000";
        submit(reg, zc_edit_yzm, wrong, zc_paw, "abcdef", zc_btn);
        waitFor(() -> "注册失败，请重新请求验证码".equals(lastToast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        startMain();
        Activity login = openLogin();
        tap(login.findViewById(login_wjmm));
        Activity reset = follow(login, ForgetPassWordActivity.class);
        submit(reset, wjmi_user, "13800000002", wjmi_paw, "765432", wjmi_text_yzm);
        waitFor(() -> "60秒后可发送".equals(text(reset, wjmi_text_yzm)));
        submit(reset, wjmi_edit_yzm, server.lastSms("13800000002"), wjmi_paw, "765432", wjmi_btn);
        waitFor(reset::isFinishing);
        assertEquals("提交密码成功", lastToast());
        submit(login, login_user, "13800000002", login_paw, "234567", login_btn);
        // The old password 234567 is refused once the reset has stored 765432.
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        submit(login, login_user, "13800000002", login_paw, "765432", login_btn);
        waitFor(login::isFinishing);
        assertTrue(MyFragment.isLoggedIn);
    }

    @Test
    public void resetRefusesUnknownPhoneAndWrongCode() {
        startMain();
        Activity login = openLogin();
        tap(login.findViewById(login_wjmm));
        Activity reset = follow(login, ForgetPassWordActivity.class);
        submit(reset, wjmi_user, "13900000009", wjmi_paw, "765432", wjmi_text_yzm);
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        // The code field is filled without any code having been requested for this phone.
        submit(reset, wjmi_user, "13800000002", wjmi_edit_yzm, "999999", wjmi_btn);
        waitFor(() -> "账号或验证码错误".equals(lastToast()));
        assertFalse(reset.isFinishing());
    }

    /** An HTTP error is refused with its status message, not a crash: log in, codes, sign-up, reset. */
    @Test
    public void httpErrorsAreRefused() {
        String error = "Internal Server Error";
        startMain();
        Activity login = openLogin();
        // Every reply from here on is an HTTP 500, and its status message is the toast the test
        // expects.
        server.failWith = 500;
        submit(login, login_user, "13800000001", login_paw, "123456", login_btn);
        waitFor(() -> error.equals(lastToast()));
        tap(login.findViewById(login_zc));
        Activity reg = follow(login, RegisterActivity.class);
        // Clears earlier toasts so the wait below cannot match the error toast left over from the
        // login attempt.
        ShadowToast.reset();
        submit(reg, zc_user, "13900000009", zc_paw, "abcdef", zc_text_yzm);
        waitFor(() -> error.equals(lastToast()));
        submit(reg, zc_edit_yzm, "123456", zc_paw, "abcdef", zc_btn);
        // With no code fetched, the sign-up attempt ends in its own wrong-code message rather than
        // the status message, and the reset attempt below does the same.
        waitFor(() -> "注册失败，请重新请求验证码".equals(lastToast()));
        tap(login.findViewById(login_wjmm));
        Activity reset = follow(login, ForgetPassWordActivity.class);
        ShadowToast.reset();
        submit(reset, wjmi_user, "13800000002", wjmi_paw, "765432", wjmi_text_yzm);
        waitFor(() -> error.equals(lastToast()));
        submit(reset, wjmi_edit_yzm, "123456", wjmi_paw, "765432", wjmi_btn);
        waitFor(() -> "账号或验证码错误".equals(lastToast()));
        // None of the three screens may close, and the user must stay logged out.
        assertFalse(login.isFinishing() || reg.isFinishing() || reset.isFinishing() || MyFragment.isLoggedIn);
    }

    /** Types two fields of a screen, then taps a view of it. */
    private void submit(Activity a, int f1, String v1, int f2, String v2, int button) {
        ((TextView) a.findViewById(f1)).setText(v1);
        ((TextView) a.findViewById(f2)).setText(v2);
        // The tap comes last so the button's handler reads both fields as just typed.
        tap(a.findViewById(button));
    }

    /**
     * Reads a TextView's current text as a String, and the cast fails if the id names another kind
     * of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
