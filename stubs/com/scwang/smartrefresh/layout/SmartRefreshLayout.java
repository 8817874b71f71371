// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): holds its content, calls the listeners on auto/pull refresh and load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private int state = NONE;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    public boolean autoRefresh() {
        if (state != NONE) return false;
        state = REFRESHING;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == REFRESHING && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    /** Starts a load-more as a pull at the bottom does; refused while busy or when there is no more data. */
    @Override
    public boolean autoLoadMore() {
        if (state != NONE || noMoreData || loadMoreListener == null) return false;
        state = LOADING;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == LOADING) loadMoreListener.onLoadMore(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            // State returns to idle at once, with none of the library's closing animation or
            // delay.
            state = NONE;
            noMoreData = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) state = NONE;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            View content = scrollable(this);
            // The stub draws no header or footer and does not follow the finger: a drag of more
            // than four touch slops at the top or bottom starts the refresh or load-more at once,
            // while the library pulls out a header or footer and starts it on release.
            if (content != null && dy > slop && !content.canScrollVertically(-1)) return autoRefresh();
            if (content != null && dy < -slop && !content.canScrollVertically(1)) return autoLoadMore();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** The list or scroll view the user drags: the first visible scrolling descendant, else the first child. */
    private View scrollable(View v) {
        if (v != this && (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                View found = c.getVisibility() == VISIBLE ? scrollable(c) : null;
                if (found != null) return found;
            }
        return v == this && getChildCount() > 0 ? getChildAt(0) : null;
    }
}
