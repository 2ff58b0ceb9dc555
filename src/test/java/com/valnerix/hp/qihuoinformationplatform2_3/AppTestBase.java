package com.valnerix.hp.qihuoinformationplatform2_3;

import android.os.Looper;

import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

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
