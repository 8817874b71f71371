// Stand-in for helin LoadingLayout (com.helin.loadinglayout): shows its content, an empty view or a state view.
package com.helin.loadinglayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garsatra.www.R;

import java.util.ArrayList;
import java.util.List;

/** Layouts of the empty and state views come from app:emptyLayout and app:stateLayout. */
public class LoadingLayout extends FrameLayout {
    private final int emptyLayoutId, stateLayoutId;
    private final List<View> contentViews = new ArrayList<>();
    private View emptyView, stateView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout);
        emptyLayoutId = a.getResourceId(R.styleable.LoadingLayout_emptyLayout, 0);
        stateLayoutId = a.getResourceId(R.styleable.LoadingLayout_stateLayout, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) contentViews.add(getChildAt(i));
        emptyView = inflateState(emptyLayoutId);
        stateView = inflateState(stateLayoutId);
    }

    private View inflateState(int layoutId) {
        View v = layoutId == 0 ? new View(getContext()) : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        v.setVisibility(GONE);
        addView(v);
        return v;
    }

    private void show(View shown) {
        for (View v : contentViews) v.setVisibility(shown == null ? VISIBLE : GONE);
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
        stateView.setVisibility(shown == stateView ? VISIBLE : GONE);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showState() {
        show(stateView);
    }

    public void setViewText(int viewId, String text) {
        for (View parent : new View[]{emptyView, stateView}) {
            View v = parent.findViewById(viewId);
            if (v instanceof TextView) ((TextView) v).setText(text);
        }
    }

    public void setViewOncClickListener(int viewId, OnClickListener listener) {
        for (View parent : new View[]{emptyView, stateView}) {
            View v = parent.findViewById(viewId);
            if (v != null) v.setOnClickListener(listener);
        }
    }
}
