// Stand-in for the BottomTabBar library (com.hjm.bottomtabbar), written for this project: only the
// members the app uses, under the library's names.
package com.hjm.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment container above a row of tabs. Each tab is a clickable vertical LinearLayout holding
 * an ImageView (the icon) and a TextView whose text is the tab's name.
 */
public class BottomTabBar extends LinearLayout {

    /** Told the index and name of each tapped tab. */
    public interface OnTabChangeListener {
        void onTabChange(int index, String name);
    }

    private static final int COLOR_SELECTED = Color.RED;
    private static final int COLOR_UNSELECTED = Color.GRAY;

    private final FrameLayout container;
    private final LinearLayout tabRow;
    private final List<Tab> tabs = new ArrayList<>();
    private FragmentManager manager;
    private OnTabChangeListener listener;
    private float top = 4f;
    private float gap = 2f;
    private float bottom = 4f;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The manager that shows the tabs' fragments; call before adding tabs. */
    public BottomTabBar init(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /**
     * The space above the icon, between icon and name, and below the name, in dp, for the tabs
     * added after. Icons are 24dp and names 12sp.
     */
    public BottomTabBar setTabPadding(float top, float gap, float bottom) {
        this.top = top;
        this.gap = gap;
        this.bottom = bottom;
        return this;
    }

    /** Adds a tab; the first one added is shown at once. */
    public BottomTabBar addTabItem(String name, int selectedIcon, int unselectedIcon, Class<?> fragmentClass) {
        final Tab tab = new Tab();
        tab.name = name;
        tab.selectedIcon = selectedIcon;
        tab.unselectedIcon = unselectedIcon;
        tab.fragmentClass = fragmentClass;

        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        view.setPadding(0, dp(top), 0, dp(bottom));
        tab.icon = new ImageView(getContext());
        view.addView(tab.icon, new LayoutParams(dp(24f), dp(24f)));
        tab.text = new TextView(getContext());
        tab.text.setText(name);
        tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(gap);
        view.addView(tab.text, textParams);
        tabRow.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tabs.add(tab);
        final int index = tabs.size() - 1;
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
                if (listener != null) {
                    listener.onTabChange(index, tab.name);
                }
            }
        });
        if (index == 0) {
            select(0);
        } else {
            show(tab, false);
        }
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /** Puts a new instance of the tab's fragment in the container and marks that tab selected. */
    private void select(int index) {
        Tab tab = tabs.get(index);
        Fragment fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
        manager.beginTransaction().replace(container.getId(), fragment).commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            show(tabs.get(i), i == index);
        }
    }

    private void show(Tab tab, boolean selected) {
        tab.icon.setImageResource(selected ? tab.selectedIcon : tab.unselectedIcon);
        tab.text.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static class Tab {
        String name;
        int selectedIcon;
        int unselectedIcon;
        Class<?> fragmentClass;
        ImageView icon;
        TextView text;
    }
}
