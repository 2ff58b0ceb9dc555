/*
 * Tests the discover tab: the five category tiles with their newest article, the 全部 screen with
 * one page per category, the two web-page tiles, and behaviour after recreation and while offline.
 * Expected titles and urls come from the server data through items, which maps a category index to
 * its data key in the same order as NAMES. Views are found by their visible text, and a tile is
 * the parent of its label.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The category tiles, 全部 and the two web pages of the discover tab. */
public class DiscoverFragmentTest extends AppTestBase {
    static final String[] NAMES = {"期货滚动", "期货评论", "机构报告", "金属资讯", "能源化工"};
    /**
     * An article link is this prefix followed by the item's url value.
     */
    static final String ARTICLE = "http://news.example/index.php/Home/interface3/jrj_acticle?new=";

    private static JsonArray items(int i) {
        // Indexes 0 to 4 pair with NAMES, from 期货滚动 with qhgd to 能源化工 with nyhgzx.
        return data("discover", new String[]{"qhgd", "npbb", "jgbg", "jszx", "nyhgzx"}[i]);
    }

    private ViewGroup tile(String label) {
        // Finds the view showing this label on the main screen and returns its parent, the whole
        // tile, so a tap lands on the tile's click target.
        return (ViewGroup) withText(root(main.get()), label).getParent();
    }

    @Test
    public void tilesShowTheirNewestArticleAndOpenIt() {
        startMain();
        tapTab("发现");
        for (int i = 0; i < NAMES.length; i++) {
            String title = value(items(i), 0, "title");
            ViewGroup tile = tile(NAMES[i]);
            waitFor(() -> title.contentEquals(((TextView) tile.getChildAt(2)).getText())); // icon, label, title, time
            tap(tile);
            // started checks that the tap launched ContentActivity with the expected url.
            started(main.get(), ContentActivity.class, ARTICLE + value(items(i), 0, "url"));
        }
    }

    @Test
    public void allShowsFiveCategoryTabsWhoseRowsOpenArticles() {
        startMain();
        tapTab("发现");
        tap(tile("全部"));
        Activity all = follow(main.get(), FuturesInformationActivity.class);
        for (int t = 0; t < NAMES.length; t++) {
            // Tapping the parent of the tab label selects category t, and page then returns that
            // page's list.
            tap((View) withText(root(all), NAMES[t]).getParent());
            RecyclerView rv = page(all, discover_viewPager, t);
            waitFor(() -> rv.getChildCount() > 0);
            withText(rv.getChildAt(0), value(items(t), 0, "title"));
            // Each row also shows the name of its category.
            withText(rv.getChildAt(0), NAMES[t]);
            tap(rv.getChildAt(0));
            started(all, ContentActivity.class, ARTICLE + value(items(t), 0, "url"));
        }
    }

    @Test
    public void beginnerAndAdvancedOpenTheirWebPages() {
        startMain();
        tapTab("发现");
        String[] names = {"新手入门", "高手进阶"};
        for (int i = 0; i < 2; i++) {
            tap(tile(names[i]));
            Activity web = follow(main.get(), WebContentActivity.class);
            withText(root(web), names[i]);
            // The page number is 1 + 3 * i, which gives 1 for 新手入门 and 4 for 高手进阶.
            assertEquals("http://m.trademaster168.com/m/newpages/college-detail-" + (1 + 3 * i) + ".html",
                    shadowOf((WebView) web.findViewById(content_webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void allKeepsItsCategoriesWhenRecreated() {
        // The screen is built on its own, not from the main screen, so recreate has to keep the
        // screen's own state.
        ActivityController<FuturesInformationActivity> all = Robolectric.buildActivity(FuturesInformationActivity.class).setup();
        settle();
        all.recreate();
        for (int t = 0; t < 2; t++) { // the shown page and the one beside it
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
            // this finds the restored page fragment after recreation.
            RecyclerView rv = all.get().getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + discover_viewPager + ":" + t).getView().findViewById(home_page_recycler);
            waitFor(() -> rv.getChildCount() > 0);
            withText(rv.getChildAt(0), value(items(t), 0, "title"));
            withText(rv.getChildAt(0), NAMES[t]);
        }
    }

    @Test
    public void allStopsRetryingWhenOffline() {
        server.failWith = -1;
        // With the server unreachable from the start, the screen's loads must give up instead of
        // retrying without end.
        Robolectric.buildActivity(FuturesInformationActivity.class).setup();
        assertCallsStop();
    }
}
