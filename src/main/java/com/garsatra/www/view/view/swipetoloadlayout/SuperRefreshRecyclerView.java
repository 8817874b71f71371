/*
 * Wraps a RecyclerView, created in the constructor, inside the refresh layout. init() sets its
 * layout manager and both listeners, and the pull gesture is forwarded to the app's own refresh
 * listener. A scroll listener asks for the next page only while loading more is enabled and no
 * load is in progress. It sets loadingMore itself, so the caller must clear it with
 * setLoadingMore(false) once the page arrives, or no further page is requested.
 */
package com.garsatra.www.view.view.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;

/**
 * A list with pull-to-refresh; scrolling to its end asks for the next page while loading more is enabled.
 */
public class SuperRefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    /**
     * True from a load-more request until the caller resets it, which blocks repeated requests
     * while the list stays at its end.
     */
    private boolean loadingMore;

    public SuperRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only a downward scroll that can go no further counts, so scrolling up does not
                // load; a list shorter than its view does not scroll down and so does not ask.
                if (dy > 0 && loadMoreEnabled && !loadingMore && loadMoreListener != null && !rv.canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void init(RecyclerView.LayoutManager layoutManager, final com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener refreshListener,
                     com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener loadMoreListener) {
        recyclerView.setLayoutManager(layoutManager);
        this.loadMoreListener = loadMoreListener;
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A null refresh listener is allowed; the pull then only shows the spinner, which
                // the caller still has to stop.
                if (refreshListener != null) refreshListener.onRefresh();
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setRefreshEnabled(boolean enabled) {
        // Turns the pull gesture on or off by enabling or disabling the refresh layout itself.
        setEnabled(enabled);
    }

    public void setLoadingMoreEnable(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setLoadingMore(boolean loading) {
        loadingMore = loading;
    }

    public void moveToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setSimpleItemAnimator(boolean supportsChangeAnimations) {
        // Only a SimpleItemAnimator has this switch, so other animators are left as they are.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(supportsChangeAnimations);
    }
}
