/*
 * Drives both article screens the way a user opens them and waits for the served body and its
 * single picture to appear in ac_content; the third test sets server.failWith to 500 and then -1
 * after the lists have loaded, and checks that both screens stay empty, no thread throws and the
 * call count stops growing.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;

import org.junit.Test;

import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Both article screens fetch their article and show its text and its picture. */
public class ContentActivityTest extends AppTestBase {

    /**
     * The span found here holds the placeholder that HtmlImageGetter returned, so its bounds get a
     * width only after show has run on the main looper.
     */
    private void showsArticle(Activity article, String body) {
        TextView content = article.findViewById(ac_content);
        waitFor(() -> content.getText().toString().contains(body));
        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        waitFor(() -> images[0].getDrawable().getBounds().width() > 0); // HtmlImageGetter drew it
    }

    @Test
    public void contentActivityShowsTheDiscoverTilesArticle() {
        startMain();
        tapTab("发现");
        TextView title = main.get().findViewById(discover_discover_energy_title);
        // Waiting for the tile's title first means the tile is tapped only after the discover data
        // has landed.
        waitFor(() -> value(data("discover", "nyhgzx"), 0, "title").contentEquals(title.getText()));
        tap(main.get().findViewById(discover_energy));
        showsArticle(follow(main.get(), ContentActivity.class), value(data("discover", "nyhgzx"), 0, "body"));
    }

    @Test
    public void content2ActivityShowsTheFeedPicturesArticle() {
        startMain();
        RecyclerView feed = page(main.get(), home_ViewPager, 0);
        waitFor(() -> feed.getChildCount() > 0);
        tap(feed.getChildAt(0).findViewById(c3_image));
        // The third picture of the first feed row is expected to open entry 2 of news/1902.
        showsArticle(follow(main.get(), Content2Activity.class), value(data("news", "1902"), 2, "body"));
    }

    /** An HTTP error leaves both screens empty, with no crash on any thread; unreachable, they stop asking. */
    @Test
    public void articlesSurviveHttpErrorsAndStopRetrying() {
        // A one-slot array lets the lambda record the error; the default handler sees crashes on
        // OkHttp and other background threads, which would otherwise not fail the test.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            startMain();
            RecyclerView feed = page(main.get(), home_ViewPager, 0);
            waitFor(() -> feed.getChildCount() > 0);
            tapTab("发现");
            TextView title = main.get().findViewById(discover_discover_energy_title);
            waitFor(() -> title.length() > 0);
            // Both lists are loaded before the failure is set, so only the two article fetches
            // meet it.
            for (int fail : new int[]{500, -1}) {
                server.failWith = fail;
                tap(main.get().findViewById(discover_energy));
                Activity article = follow(main.get(), ContentActivity.class);
                tap(feed.getChildAt(0).findViewById(c3_image));
                Activity article2 = follow(main.get(), Content2Activity.class);
                assertCallsStop();
                assertNull(crash[0]);
                assertEquals(0, ((TextView) article.findViewById(ac_content)).length());
                assertEquals(0, ((TextView) article2.findViewById(ac_content)).length());
            }
        } finally {
            // Restored so later tests in the same JVM keep the earlier handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
