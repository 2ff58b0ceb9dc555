/*
 * Tests the favorites screen reached from the My tab: paging, opening an article, removing it, and
 * what happens on HTTP or network failure. The first test adds six collection entries through the
 * collection API. It then drives the refresh layout with synthetic drags built by pull and follows
 * the activities each tap starts. The second test opens the screen again under a 500 reply and
 * under the server's unreachable mode (-1).
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;

import org.junit.Test;

import java.io.InputStreamReader;

import apiserver.ApiServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My tab -> 我的收藏 lists the collection a page at a time; a row opens its article. */
public class MyFavoriteActivityTest extends AppTestBase {

    /** Five a page, load-more adds the sixth; a row's 取消收藏 deletes it and a refresh drops it. */
    @Test
    public void collectionPagesOpensAndRemoves() throws Exception {
        startMain();
        logIn("13800000001", "123456");
        // Reads the server's own data file from the classpath, so the expected titles are the same
        // entries the server serves, taken from news category 1902.
        JsonArray news = new Gson().fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream(
                "/apiserver/data.json"), UTF_8), JsonObject.class).getAsJsonObject("news").getAsJsonArray("1902");
        for (int i = 5; i >= 0; i--) { // the newest entry comes first
            JsonObject n = news.get(i).getAsJsonObject();
            CollectTest.api("service", "App.Comment_CollectCURD.Add", "token", (String) CollectTest.user().getToken(),
                    "user_id", CollectTest.user().getUser_id(), "title", n.get("Title").getAsString(),
                    "url", n.get("Url").getAsString(), "type", "web");
        }
        String first = news.get(0).getAsJsonObject().get("Title").getAsString();
        tap(main.get().findViewById(R.id.my_collect));
        MyFavoriteActivity favorites = follow(main.get(), MyFavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.gr_sc_recycler);
        // The first page holds five of the six entries.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Scrolling to the last row first lets the upward drag reach the end of the list, where it
        // asks for more.
        list.scrollToPosition(4);
        pull(favorites.findViewById(R.id.gr_sc_SmartRefreshLayout), -300);
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        list.scrollToPosition(0);
        settle();
        // findViewByPosition returns only rows that are laid out, which is why the list is
        // scrolled and settled just before.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(first, ((TextView) row.findViewById(R.id.blogs_title)).getText().toString());
        tap(row);
        Content2Activity article = follow(favorites, Content2Activity.class);
        TextView label = article.findViewById(R.id.id_soucang);
        waitFor(() -> "取消收藏".contentEquals(label.getText()));
        tap(article.findViewById(R.id.ac_title));
        waitFor(() -> "取消收藏成功!".equals(lastToast()));
        assertEquals("添加收藏", label.getText().toString());
        tap(article.findViewById(R.id.ac_back));
        assertTrue(article.isFinishing());
        pull(favorites.findViewById(R.id.gr_sc_SmartRefreshLayout), 300);
        // Six entries less the removed one leaves five, and all of them fit the first page after
        // the downward refresh.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        settle();
        row = list.getLayoutManager().findViewByPosition(0);
        // With entry 0 gone, entry 1 is now the newest and heads the list.
        assertEquals(news.get(1).getAsJsonObject().get("Title").getAsString(),
                ((TextView) row.findViewById(R.id.blogs_title)).getText().toString());
    }

    /** An HTTP error leaves the collection empty; unreachable, it stops asking. */
    @Test
    public void collectionSurvivesHttpErrorsAndStopsRetrying() {
        startMain();
        logIn("13800000001", "123456");
        // 500 is an HTTP error reply, and -1 makes the server unreachable.
        for (int fail : new int[]{500, -1}) {
            server.failWith = fail;
            tap(main.get().findViewById(R.id.my_collect));
            // Each round opens a new favorites screen from the My tab.
            RecyclerView list = follow(main.get(), MyFavoriteActivity.class).findViewById(R.id.gr_sc_recycler);
            assertCallsStop();
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    /** A drag of dy pixels on the refresh layout: down refreshes, up loads more. */
    private void pull(View layout, int dy) {
        settle();
        long t = SystemClock.uptimeMillis();
        // A downward drag (dy = 300) starts near the top at y 50 and ends at 350, and an upward
        // one (dy = -300) starts at 350 and ends at 50, so both stay in the same band of the
        // layout.
        int y = dy > 0 ? 50 : 350;
        // The three events share down time t and are 50 ms apart.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y + dy, 0));
        settle();
    }
}
