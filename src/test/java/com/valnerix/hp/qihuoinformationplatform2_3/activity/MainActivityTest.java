package com.valnerix.hp.qihuoinformationplatform2_3.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.valnerix.hp.qihuoinformationplatform2_3.AppTestBase;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.DiscoverFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.HomeFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.InteractionFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MarketFragment;
import com.valnerix.hp.qihuoinformationplatform2_3.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the bottom tab bar shows the five tabs and switches between their fragments. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabBarShowsFiveTabsAndSwitchesFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] names = {"首页", "行情", "发现", "互动", "我的"};
        Class<?>[] fragments = {HomeFragment.class, MarketFragment.class, DiscoverFragment.class,
                InteractionFragment.class, MyFragment.class};
        waitFor(() -> shown(activity) instanceof HomeFragment);
        for (int i = names.length - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            activity.findViewById(android.R.id.content).findViewsWithText(found, names[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(names[i], 1, found.size());
            ((View) found.get(0).getParent()).performClick();
            settle();
            assertTrue(names[i], fragments[i].isInstance(shown(activity)));
            assertTrue(((TextView) found.get(0)).isShown());
        }
    }

    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
