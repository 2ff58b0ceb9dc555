package com.valnerix.hp.qihuoinformationplatform2_3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnerix.hp.qihuoinformationplatform2_3.activity.MainActivity;

import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.util.ArrayList;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the app's tests: the API server stand-in runs in-process and is the JVM's HTTP
 * proxy, so the app's own requests reach it unchanged; each test starts from its data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // Retrofit posts its callbacks to the main looper only on "Dalvik" (see BUILD.md).
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected static ApiServer server;

    @Before
    public void startServer() {
        if (server == null) server = ApiServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        server.reset();
        MyFragment.isLoggedIn = false;
        // ButterKnife ignores taps until the main looper has run once after the last tap; a tap
        // left pending by an earlier test must not swallow this test's first one.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity, started as the app starts, with its first replies landed. */
    protected ActivityController<MainActivity> main;

    protected MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main.get();
    }

    /** The one shown view under root whose text is text. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("no shown view with text " + text);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a tab of MainActivity's bottom bar, as a user does. */
    protected void tapTab(String name) {
        ((View) withText(root(main.get()), name).getParent()).performClick();
        settle();
    }

    /** Taps a view, then lets the main looper run (ButterKnife's listeners ignore a tap until it has). */
    protected void tap(View view) {
        view.performClick();
        settle();
    }

    /** Starts the activity that from asked for, as the system would, and checks its class. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }

    /** MainActivity comes back to the front, as after a screen it started has closed. */
    protected void backToMain() {
        main.pause().stop().restart().start().resume();
        settle();
    }

    /** The server's data file, for the values the screens must show. */
    protected static final JsonObject DATA = new Gson().fromJson(new InputStreamReader(
            apiserver.ApiServer.class.getResourceAsStream("/apiserver/data.json"), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);

    /** The server's list group (or group/key), as data.json has it. */
    protected static JsonArray data(String group, String... key) {
        return key.length > 0 ? DATA.getAsJsonObject(group).getAsJsonArray(key[0]) : DATA.getAsJsonArray(group);
    }

    protected static String value(JsonArray a, int i, String k) {
        return a.get(i).getAsJsonObject().get(k).getAsString();
    }

    /** The list on page i of a pager of HomePageFragments or DiscoverPageFragments. */
    protected static RecyclerView page(Activity a, int pager, int i) {
        ViewPager vp = a.findViewById(pager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.home_page_recycler);
    }

    /** Checks the screen and the url of the intent that from started last. */
    protected static Intent started(Activity from, Class<?> type, String url) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("url"));
        return i;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens LoginActivity from the My tab, as a user does. */
    protected Activity openLogin() {
        tapTab("我的");
        tap(main.get().findViewById(com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.my_login));
        return follow(main.get(), com.valnerix.hp.qihuoinformationplatform2_3.activity.LoginActivity.class);
    }

    /** Logs in through the My tab and LoginActivity, as a user does, and comes back to MainActivity. */
    protected void logIn(String phone, String password) {
        Activity login = openLogin();
        ((TextView) login.findViewById(com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.login_user)).setText(phone);
        ((TextView) login.findViewById(com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.login_paw)).setText(password);
        tap(login.findViewById(com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.login_btn));
        waitFor(login::isFinishing);
        backToMain();
    }

    /** Runs the main looper until cond holds, for up to about five seconds. */
    protected void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets the app run on while the server fails each call, and checks that its calls come to an end. */
    protected void assertCallsStop() {
        settle();
        settle();
        int sent = server.calls.get();
        settle();
        assertEquals("the app goes on sending calls", sent, server.calls.get());
    }

    /** Runs the main looper for a short while, so that replies on their way land. */
    protected void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
