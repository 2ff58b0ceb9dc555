/*
 * Reaches each discover list screen through taps, reads rows through row, and checks what they
 * show and start against data.json through data and value. pages drives refresh and load-more with
 * a scroll to one end and a synthetic drag sent to the list's parent. open clears server.failWith
 * before startMain and sets it only after the tap, so the main screen loads normally and just the
 * opened screen's requests fail.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.BlogsAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.BlogsBean;

import org.junit.Test;

import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 博客, 快讯, 专栏 and 视频 of the discover tab, then the paging all news lists rest on. */
public class ListScreensTest extends AppTestBase {

    /** Taps the discover tile name; the screen it opens has that title. The server fails from then on with fail, if given. */
    private RecyclerView open(String name, Class<? extends Activity> type, int... fail) {
        // A failure left by the previous loop of listsSurviveHttpErrorsAndStopRetrying must not
        // reach MainActivity's own loads.
        server.failWith = 0;
        startMain();
        tapTab("发现");
        tap((View) withText(root(main.get()), name).getParent());
        // Set before follow builds the screen, so its first requests already fail; with several
        // values only the last counts.
        for (int f : fail) server.failWith = f;
        Activity a = follow(main.get(), type);
        withText(root(a), name);
        return a.findViewById(discover_recycler);
    }

    private View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so the
        // row is waited for, scrolled to and laid out by settle first.
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        settle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void blogsOpenOneInContent2() {
        RecyclerView rv = open("博客", BlogsActivity.class);
        tap(row(rv, 1));
        Intent i = started((Activity) rv.getContext(), Content2Activity.class, value(data("blogs"), 1, "url"));
        assertEquals(value(data("blogs"), 1, "logo"), i.getStringExtra("thumb")); // it has no cover
        // Row 0's holder, which shows a cover, bound again (as when recycled) to an entry with no picture
        BlogsBean.DataBean bare = ((BlogsAdapter) rv.getAdapter()).getDataBeans().get(2);
        bare.setCover("");
        bare.setLogo("");
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        // Position 2 has its cover and logo emptied and is bound into row 0's holder, so the tap
        // must start Content2Activity without row 0's earlier thumb.
        rv.getAdapter().onBindViewHolder(holder, 2);
        tap(holder.itemView);
        assertNull(started((Activity) rv.getContext(), Content2Activity.class, value(data("blogs"), 2, "url")).getStringExtra("thumb"));
    }

    @Test
    public void flashRowsOpenNothing() {
        RecyclerView rv = open("快讯", FlashActivity.class);
        View row = row(rv, 0);
        withText(row, value(data("flash"), 0, "content"));
        tap(row);
        // Null means the tap started no activity.
        assertNull(shadowOf((Activity) rv.getContext()).getNextStartedActivity());
    }

    @Test
    public void columnsOpenTheirLatestArticle() {
        RecyclerView rv = open("专栏", SpecialColumnActivity.class);
        JsonArray columns = data("columns");
        tap(row(rv, 0));
        Intent i = started((Activity) rv.getContext(), Content2Activity.class, value(columns, 0, "lastUrl"));
        assertEquals(value(columns, 0, "lastArt"), i.getStringExtra("title"));
    }

    @Test
    public void videosOpenTheirPage() {
        RecyclerView rv = open("视频", VideoActivity.class);
        tap(row(rv, 0));
        Activity web = follow((Activity) rv.getContext(), WebContentActivity.class);
        withText(root(web), value(data("videos"), 0, "title"));
        assertEquals(value(data("videos"), 0, "url"), shadowOf((WebView) web.findViewById(content_webView)).getLastLoadedUrl());
    }

    /** Page 1; load-more appends page 2; an empty page 3 changes nothing; refresh gives page 1 again. */
    private void pages(RecyclerView rv, JsonArray all, String key) {
        for (int dy : new int[]{0, -300, -300, 300}) {
            if (dy != 0) { // a 300px drag: down (refresh) from the list's top, up (load-more) from its end
                // Scrolls 300000px to the end for dy -300, or to the top for dy 300, before the
                // drag starts.
                rv.scrollBy(0, -1000 * dy);
                settle();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                    // DOWN starts at y 700 for dy -300 or at 100 for dy 300, and MOVE and UP end
                    // at 400: a 300px drag up or down.
                    MotionEvent e = MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 400 - dy : 400, 0);
                    ((View) rv.getParent()).dispatchTouchEvent(e);
                    e.recycle();
                }
                settle();
            }
            // 5 after the first load and after refresh, all.size() after each load-more; the
            // second load-more gets an empty page 3 and must leave the count as it is.
            int n = dy < 0 ? all.size() : 5;
            waitFor(() -> rv.getAdapter().getItemCount() == n);
            // First and last rows must match the same positions in the data, which also checks the
            // order of the appended page.
            for (int i : new int[]{0, n - 1}) withText(row(rv, i), value(all, i, key));
        }
    }

    @Test
    public void everyListAppendsOnLoadMoreKeepsOnEmptyPageAndRefreshesToPageOne() {
        startMain();
        pages(page(main.get(), home_ViewPager, 0), data("news", "1902"), "Title");
        tapTab("发现");
        // The 全部 tile opens FuturesInformationActivity, whose pager's first page is paged against
        // discover/qhgd.
        tap((View) withText(root(main.get()), "全部").getParent());
        pages(page(follow(main.get(), FuturesInformationActivity.class), discover_viewPager, 0),
                data("discover", "qhgd"), "title");
        pages(open("博客", BlogsActivity.class), data("blogs"), "title");
        pages(open("快讯", FlashActivity.class), data("flash"), "content");
        pages(open("专栏", SpecialColumnActivity.class), data("columns"), "xingming");
        pages(open("视频", VideoActivity.class), data("videos"), "title");
    }

    /** An HTTP error leaves 快讯, 专栏 and 视频 empty; unreachable, they stop asking. */
    @Test
    public void listsSurviveHttpErrorsAndStopRetrying() {
        // Each failure mode is run on all three screens; assertCallsStop after each checks that
        // the screen stops sending requests.
        for (int fail : new int[]{500, -1}) {
            assertEquals(0, open("快讯", FlashActivity.class, fail).getAdapter().getItemCount());
            assertCallsStop();
            assertEquals(0, open("专栏", SpecialColumnActivity.class, fail).getAdapter().getItemCount());
            assertCallsStop();
            assertEquals(0, open("视频", VideoActivity.class, fail).getAdapter().getItemCount());
            assertCallsStop();
        }
    }
}
