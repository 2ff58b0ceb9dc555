/*
 * Tests the home tab: banner paging and tap-through, the six feed categories, the hot list,
 * search, browsing history, pull-to-refresh and recreation. Expected texts and urls come from the
 * server data read through data and value. A tap is judged by the Intent that started returns.
 * firstRow finds the list of the feed page the home pager currently shows and waits for its first
 * row.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonArray;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.*;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.HomePageAdapter;
import com.valnerix.hp.qihuoinformationplatform2_3.adapter.HomePageItme24Adapter;

import org.junit.Test;


import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Banner, feeds, hot lists, search, history. */
public class HomeFragmentTest extends AppTestBase {
    private View firstRow() {
        // page returns the RecyclerView at the given pager position, and using the current item
        // makes this follow the selected category tab.
        RecyclerView rv = page(main.get(), home_ViewPager, ((ViewPager) main.get().findViewById(home_ViewPager)).getCurrentItem());
        waitFor(() -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    @Test
    public void bannerShowsServerImagesAndTitlesAndOpensArticle() {
        startMain();
        ViewGroup banner = main.get().findViewById(home_banner);
        // The banner's first child is its pager and its second child is the title text.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        JsonArray items = data("banner");
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == items.size());
        // Passing false skips the scroll animation, so the page is at rest after settle.
        pager.setCurrentItem(1, false); // a swipe to the second page
        settle();
        assertEquals(value(items, 1, "title"), ((TextView) banner.getChildAt(1)).getText().toString());
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView shown = (ImageView) pager.getChildAt(i);
            // A ViewPager lays its pages out side by side, and only the child whose left edge
            // equals the pager's scroll offset is on screen, so only that page is tapped.
            if (shown.getLeft() != pager.getScrollX()) continue;
            waitFor(() -> shown.getDrawable() != null);
            tap(shown);
        }
        Intent i = started(main.get(), ContentActivity.class,
                "http://api.example/index.php/Home/interface4/cngold_acticle?url=" + value(items, 1, "url"));
        // The article screen also receives the banner title in its title extra.
        assertEquals(value(items, 1, "title"), i.getStringExtra("title"));
    }

    @Test
    public void feedTabsListTheirCategoryAndAPictureOpensContent2() {
        startMain();
        String[] tabs = {"热点推荐", "名家论市", "机构论市", "期市动态", "金融期货", "原油期货"};
        // ids pair with tabs by position, from 热点推荐 with category 1902 to 原油期货 with 4372.
        String[] ids = {"1902", "1615", "1921", "4108", "4131", "4372"};
        JsonArray news = null;
        for (int t = 0; t < tabs.length; t++) {
            tap((View) withText(root(main.get()), tabs[t]).getParent());
            news = data("news", ids[t]);
            // The first row must show the first three titles of the category.
            for (int k = 0; k < 3; k++) withText(firstRow(), value(news, k, "Title"));
        }
        // After the loop, news holds the last tab's data, so the picture in that tab's first row
        // is expected to open the category's second article.
        tap(firstRow().findViewById(c2_image));
        Intent i = started(main.get(), Content2Activity.class, value(news, 1, "Url"));
        assertEquals(value(news, 1, "Title"), i.getStringExtra("title"));
    }

    @Test
    public void hotListShowsTitlesAndOpensContent() {
        startMain();
        RecyclerView hot = firstRow().findViewById(home_page_24_recycler);
        // A row for each hot article of the server's one entry, which is loaded once.
        waitFor(() -> hot.getAdapter().getItemCount() == data("hot").size());
        settle();
        // The adapter holds only one entry, even though it shows a row for each hot article.
        assertEquals(1, ((HomePageItme24Adapter) hot.getAdapter()).getData().size());
        waitFor(() -> hot.getChildCount() > 1);
        // The first two rows show the first two titles of category 1902.
        for (int k = 0; k < 2; k++) withText(hot.getChildAt(k), value(data("news", "1902"), k, "Title")); // the first hot articles
        tap(hot.getChildAt(1));
        started(main.get(), ContentActivity.class,
                "http://content.example/index.php/Home/interface3/jrj_acticle?new=" + data("hot").get(1).getAsString());
        server.failWith = -1; // a refresh of the hot list that fails is retried a few times only
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y 10, then move and up at y 300, makes a downward drag of 290 px on the
            // list's parent, and each event is recycled after dispatch.
            MotionEvent e = MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 300, 0);
            ((View) hot.getParent()).dispatchTouchEvent(e);
            e.recycle();
        }
        assertCallsStop();
    }

    @Test
    public void searchAsksForAKeywordThenFindsNothing() {
        startMain();
        tap(main.get().findViewById(home_search));
        Activity search = follow(main.get(), SearchActivity.class);
        tap(search.findViewById(button));
        // Tapping search with no keyword gives a toast and no search.
        assertEquals("请输入搜索关键字", lastToast());
        ((TextView) search.findViewById(editText)).setText("黄金");
        tap(search.findViewById(button));
        // A keyword that matches nothing brings the nothing-found toast.
        assertEquals("暂未搜索到...", lastToast());
        tap(search.findViewById(id_break));
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyOpensAndItsBackButtonClosesIt() {
        startMain();
        tap(main.get().findViewById(home_lsjl));
        Activity history = follow(main.get(), HistoriesActivity.class);
        tap(history.findViewById(id_break));
        assertTrue(history.isFinishing());
    }

    @Test
    public void offlineBannerAndFeedsStopRetrying() {
        server.failWith = -1;
        startMain();
        assertCallsStop();
    }

    @Test
    public void pullToRefreshEmptiesTheListAtOnce() {
        startMain();
        RecyclerView rv = page(main.get(), home_ViewPager, 0);
        waitFor(() -> rv.getChildCount() > 0);
        View layout = (View) rv.getParent();
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All three events share the same time and drag from y 100 to 400.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 100 : 400, 0));
        }
        rv.scrollBy(0, 5000); // before page 1 comes back
        // No wait comes before this check, so it sees the list already cleared by the refresh,
        // before any reply is handled.
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void feedsKeepTheirCategoryWhenRecreated() {
        startMain();
        // recreate destroys and rebuilds the main activity, which restores its fragments.
        main.recreate();
        settle();
        String[] ids = {"1902", "1615", "1921"}; // the pages the pager keeps
        for (Fragment home : main.get().getSupportFragmentManager().getFragments()) {
            if (!(home instanceof HomeFragment)) continue;
            for (int i = 0; i < ids.length; i++) {
                // Page fragments are looked up by their FragmentPagerAdapter tag in the home
                // fragment's child manager.
                RecyclerView rv = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + home_ViewPager + ":" + i)
                        .getView().findViewById(home_page_recycler);
                String title = value(data("news", ids[i]), 0, "Title");
                // Each restored page must load its own category, judged by the first title in its
                // adapter.
                waitFor(() -> rv.getAdapter().getItemCount() > 0
                        && title.equals(((HomePageAdapter) rv.getAdapter()).getData().get(0).getTitle()));
            }
        }
    }
}
