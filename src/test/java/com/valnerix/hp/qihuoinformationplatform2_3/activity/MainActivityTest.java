/*
 * Checks the main screen's bottom tab bar: each of the five tabs brings up its own fragment, and
 * switching tabs still works when the server returns HTTP errors. Both tests find the shown
 * fragment by scanning the support fragment manager for the visible one.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.v4.app.Fragment;

import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.DiscoverFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.HomeFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.InteractionFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MarketFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The bottom tab bar shows the five tabs and switches between their fragments. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabBarShowsFiveTabsAndSwitchesFragments() {
        startMain();
        assertTrue(shown() instanceof HomeFragment);
        // The order starts at 我的 and ends at 首页, so every tap leaves the current tab and the loop
        // ends on the tab it started from.
        String[] names = {"我的", "互动", "发现", "行情", "首页"};
        Class<?>[] fragments = {MyFragment.class, InteractionFragment.class, DiscoverFragment.class,
                MarketFragment.class, HomeFragment.class};
        for (int i = 0; i < names.length; i++) {
            tapTab(names[i]);
            // The tab name is the failure message, so a failure names the tab that showed the
            // wrong fragment.
            assertTrue(names[i], fragments[i].isInstance(shown()));
        }
    }

    @Test
    public void tabsBearHttpErrorReplies() {
        startMain();
        logIn("13800000001", "123456");
        // From here every request fails with HTTP 500, and the tabs must still switch without
        // crashing.
        server.failWith = 500;
        tapTab("首页");
        tapTab("行情");
        tapTab("我的");
        assertTrue(shown() instanceof MyFragment);
    }

    /**
     * Returns the first visible fragment, or null when none is visible, which then fails the
     * instanceof checks.
     */
    private Fragment shown() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
