// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project:
// only the members the app uses.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one scrolling child (its first child). A downward drag of more than DRAG_DP while the child
 * is at its top calls onRefresh; an upward drag of more than DRAG_DP while the child is at its end
 * calls onLoadMore. Each fires at most once per gesture, and not again until finishRefresh() or
 * finishLoadMore() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_DP = 48f;

    private final float threshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean fired;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = DRAG_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Taking the DOWN keeps the rest of the gesture coming here when no child takes it.
        return drag(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Returns true once the gesture is a pull that this layout handles. */
    private boolean drag(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            fired = false;
            return false;
        }
        if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        if (fired) {
            return true;
        }
        float dy = ev.getY() - downY;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > threshold && (child == null || !child.canScrollVertically(-1))) {
            fired = true;
            if (!refreshing && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            }
        } else if (dy < -threshold && (child == null || !child.canScrollVertically(1))) {
            fired = true;
            if (!loading && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return fired;
    }
}
