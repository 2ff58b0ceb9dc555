package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.LoginBean;
import com.youth.banner.Banner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The collect toggle of the article screens. */
public class CollectTest extends AppTestBase {

    private static final String EXPIRED = "登录身份失效，请重新登录";

    /**
     * A banner article (its picture's address shorter than 50 characters) is collected by
     * a tap on its label; back in front, and at its next open, it is 取消收藏, hidden without an id.
     */
    @Test
    public void bannerArticleIsCollected() {
        startMain();
        logIn("13800000001", "123456");
        tapTab("首页");
        ContentActivity article = openBanner();
        TextView label = article.findViewById(R.id.id_soucang);
        assertTrue(label.isShown());
        assertEquals("添加收藏", label.getText().toString());
        tap(label);
        waitFor(() -> "添加收藏成功!".equals(lastToast()));
        assertFalse(label.isShown());
        collectedAndHidden(article);
        collectedAndHidden(openBanner());
    }

    /** A feed article is collected by a tap on its title bar; then it is as the banner article. */
    @Test
    public void feedArticleIsCollected() {
        startMain();
        logIn("13800000001", "123456");
        tapTab("首页");
        Activity article = openFeed();
        TextView label = article.findViewById(R.id.id_soucang);
        assertTrue(label.isShown());
        tap(article.findViewById(R.id.ac_title));
        waitFor(() -> "添加收藏成功!".equals(lastToast()));
        assertFalse(label.isShown());
        collectedAndHidden(article);
        collectedAndHidden(openFeed());
    }

    /** The article, brought to the front again, says 取消收藏 and hides it: it has no id to remove by. */
    private void collectedAndHidden(Activity article) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(article);
        system.callActivityOnStop(article);
        system.callActivityOnRestart(article);
        system.callActivityOnStart(article);
        system.callActivityOnResume(article);
        TextView label = article.findViewById(R.id.id_soucang);
        waitFor(() -> "取消收藏".contentEquals(label.getText()));
        settle();
        assertFalse(label.isShown());
    }

    /** Logged out both toggles are hidden; with an expired token the check and the add are refused. */
    @Test
    public void toggleHiddenLoggedOutAndRefusedWithExpiredToken() throws Exception {
        startMain();
        assertFalse(openBanner().findViewById(R.id.id_soucang).isShown());
        assertFalse(openFeed().findViewById(R.id.id_soucang).isShown());

        logIn("13800000001", "123456");
        // A login elsewhere gives the user a new token; the app's one stops working.
        String token = api("service", "App.User_User.Login", "user", "13800000001", "password", "123456")
                .getAsJsonObject("data").get("token").getAsString();
        tapTab("首页");
        ContentActivity article = openBanner();
        waitFor(() -> EXPIRED.equals(lastToast()));
        ShadowToast.reset();
        tap(article.findViewById(R.id.id_soucang));
        waitFor(() -> EXPIRED.equals(lastToast()));
        String title = article.getIntent().getStringExtra("title");
        assertEquals(0, api("service", "App.Comment_CollectCURD.Is_collect", "token", token,
                "user_id", user().getUser_id(), "title", title).get("data").getAsInt());
    }

    /** Taps the banner's current page and opens its article. */
    private ContentActivity openBanner() {
        backToMain();
        Banner banner = main.get().findViewById(R.id.home_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        tap(pager.getChildAt(0));
        return loaded(follow(main.get(), ContentActivity.class));
    }

    /** Taps the first picture of the first feed and opens its article. */
    private Content2Activity openFeed() {
        backToMain();
        View page = ((ViewPager) main.get().findViewById(R.id.home_ViewPager)).getChildAt(0);
        waitFor(() -> page.findViewById(R.id.c1_image) != null);
        tap(page.findViewById(R.id.c1_image));
        return loaded(follow(main.get(), Content2Activity.class));
    }

    private <T extends Activity> T loaded(T article) {
        waitFor(() -> ((TextView) article.findViewById(R.id.ac_content)).length() > 0);
        settle();
        return article;
    }

    static LoginBean.DataBean user() {
        return (LoginBean.DataBean) MainActivity.userStore.get("user");
    }

    /** Calls the server directly, as another device would. */
    static JsonObject api(String... pairs) throws Exception {
        HttpUrl.Builder url = HttpUrl.parse("http://api.example/").newBuilder();
        for (int i = 0; i < pairs.length; i += 2) url.addQueryParameter(pairs[i], pairs[i + 1]);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }
}
