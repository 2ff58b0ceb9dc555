/*
 * Checks the market screen through its views. It taps the bottom tab, the 行情/自选 tab bar and the
 * exchange tabs, reads each laid-out row of the shown recycler as "name price zd zdf", and
 * compares those rows with rows in the same format built from the quotes.<code> arrays of
 * /apiserver/data.json. The lookup helpers chain: market() finds the MarketFragment among the main
 * activity's fragments, page() takes the current page of its market_ViewPager, and list() takes
 * the current page of that page's market_page_ViewPager, so every read follows whichever tabs were
 * tapped last. Watch-list tests toggle rows on one page and then check what the 自选 page shows.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.qhqihuo.hp.qihuoinformationplatform2_1.R.id.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

/** The 行情 page's quotes per exchange and the 自选 watch list. */
@Config(qualifiers = "h800dp") // tall enough that every quote of an exchange is on screen
public class MarketFragmentTest extends AppTestBase {

    /**
     * Tab labels, paired by index with CODES.
     */
    private static final String[] EXCHANGES = {"上海期货交易所", "郑州期货交易所", "大连期货交易所", "纽约期货交易所"};
    /**
     * Keys of the quotes object in data.json; CODES[i] holds the data behind the tab EXCHANGES[i].
     */
    private static final String[] CODES = {"shqh", "zzqh", "dlqh", "nyqh"};
    /**
     * Text the empty-list view (market_null) shows when no watched quote is in the current
     * exchange.
     */
    private static final String HINT = "前去行情进行关注吧。";

    @Test
    public void eachExchangeTabListsItsQuotes() {
        startMain();
        tapTab("行情");
        for (int i = 0; i < CODES.length; i++) {
            tapIn(page(), EXCHANGES[i]);
            // A bare null reaches the varargs parameter as a null array, so every quote of the
            // exchange is expected.
            List<String> expected = quotes(CODES[i], null);
            // The list is built once outside the lambda, and equals() compares order and all four
            // fields of each row.
            waitFor(() -> rows().equals(expected));
        }
    }

    @Test
    public void watchedQuoteShowsUnder自选() {
        startMain();
        tapTab("行情");
        // On a fresh start nothing is watched, so the 自选 page first shows only the hint.
        tapIn(market(), "自选");
        waitFor(() -> HINT.equals(hint()));
        assertEquals(0, rows().size());

        tapIn(market(), "行情");
        // The rows must have loaded before toggle(), which throws when no shown row has the name.
        waitFor(() -> rows().size() > 0);
        toggle("沪金");
        assertEquals("添加自选", lastToast());
        backToMain();
        tapIn(market(), "自选");
        // Only 沪金 of the shqh data is expected, so the 自选 page opens on the first exchange.
        waitFor(() -> rows().equals(quotes("shqh", "沪金")));
        // The hint empties once the list has rows.
        assertEquals("", hint());
    }

    @Test
    public void watchListKeepsServerOrderOnlyThisExchangeAndDropsUnwatched() {
        startMain();
        tapTab("行情");
        // The 行情 page opens on the first exchange, which holds 沪银 and 沪铜.
        waitFor(() -> rows().size() > 0);
        toggle("沪银");
        toggle("沪铜");
        tapIn(page(), EXCHANGES[1]);
        waitFor(() -> rows().equals(quotes("zzqh", null)));
        // 白糖 is watched from the 郑州 tab, so the watch list now spans two exchanges.
        toggle("白糖");

        leaveAndCome();
        // Server order, not watch order; 白糖 is not in the 上海 answer.
        waitFor(() -> rows().equals(quotes("shqh", "沪铜", "沪银")));
        assertEquals("", hint());
        // Watched names, none of them in the 大连 answer.
        tapIn(page(), EXCHANGES[2]);
        waitFor(() -> HINT.equals(hint()));
        assertEquals(0, rows().size());

        // page() is now the 自选 page, so this toggle unwatches straight from the watch list.
        tapIn(page(), EXCHANGES[0]);
        toggle("沪铜");
        assertEquals("取消自选", lastToast());
        leaveAndCome();
        waitFor(() -> rows().equals(quotes("shqh", "沪银")));

        // Unwatching the last watched 上海 quote must bring the hint back.
        toggle("沪银");
        leaveAndCome();
        waitFor(() -> HINT.equals(hint()));
        assertEquals(0, rows().size());
    }

    @Test
    public void quotesSurviveRecreation() {
        startMain();
        tapTab("行情");
        waitFor(() -> rows().size() > 0);
        // The recycler is looked up once after recreation, and the lambda checks that same view.
        // Counting adapter items rather than laid-out rows means the check does not depend on how
        // many rows fit on screen.
        main.recreate();
        RecyclerView recycler = list().findViewById(market_page_recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == quotes("shqh", null).size());
    }

    /** Goes to another bottom tab and back to 行情, then to its 自选 page. */
    private void leaveAndCome() {
        tapTab("首页");
        tapTab("行情");
        tapIn(market(), "自选");
    }

    private Fragment market() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketFragment) return f;
        }
        // Failing with an AssertionError gives the test a message rather than a null later on.
        throw new AssertionError("no market tab");
    }

    /** The page a fragment's pager shows now. */
    private static Fragment current(Fragment parent, int pagerId) {
        ViewPager pager = parent.getView().findViewById(pagerId);
        // The tag matches the one FragmentPagerAdapter gives a page whose item id is its position;
        // another tagging scheme would make this return null.
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + pager.getCurrentItem());
    }

    /** The 行情 or 自选 page shown. */
    private Fragment page() {
        return current(market(), market_ViewPager);
    }

    /** The exchange list shown. */
    private View list() {
        return current(page(), market_page_ViewPager).getView();
    }

    private String hint() {
        return ((TextView) list().findViewById(market_null)).getText().toString();
    }

    /** The shown rows, each "name price zd zdf". */
    private List<String> rows() {
        RecyclerView recycler = list().findViewById(market_page_recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(text(row, market_name) + " " + text(row, market_price) + " "
                    + text(row, market_zd) + " " + text(row, market_zdf));
        }
        return rows;
    }

    /** Taps the watch toggle of the shown row named name. */
    private void toggle(String name) {
        RecyclerView recycler = list().findViewById(market_page_recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // The first shown row with an exactly equal name is tapped.
            if (text(row, market_name).equals(name)) {
                tap(row.findViewById(market_gz));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the tab labelled text in the given fragment's tab bar. */
    private void tapIn(Fragment f, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, so the loop keeps
        // only an exact match. This way a label such as 行情 is not confused with a longer one that
        // contains it.
        f.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) {
                // The label's parent is tapped, so the tab bar must wrap each label in the view
                // that handles clicks.
                tap((View) v.getParent());
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The exchange's quotes from the server's data, as rows; only the named ones if names are given. */
    private static List<String> quotes(String code, String... names) {
        // The resource is parsed again on every call, so nothing is shared between tests.
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                MarketFragmentTest.class.getResourceAsStream("/apiserver/data.json"), UTF_8), JsonObject.class);
        List<String> rows = new ArrayList<>();
        // Rows follow the JSON array order, and the order of names has no effect. For example,
        // quotes("shqh", "沪铜", "沪银") lists the two quotes in the order the data lists them.
        for (JsonElement e : data.getAsJsonObject("quotes").getAsJsonArray(code)) {
            JsonObject q = e.getAsJsonObject();
            String name = q.get("name").getAsString();
            if (names == null || Arrays.asList(names).contains(name)) {
                // The same "name price zd zdf" format as rows(), so the lists can be compared with
                // equals().
                rows.add(name + " " + q.get("price").getAsString() + " " + q.get("zd").getAsString()
                        + " " + q.get("zdf").getAsString());
            }
        }
        return rows;
    }
}
