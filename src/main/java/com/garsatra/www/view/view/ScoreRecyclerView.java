/*
 * Lays options out horizontally and keeps the selected adapter position in selected, starting at
 * -1 so nothing is chosen. A tap on a child or the end of a scroll calls select(), which stores
 * the position, restyles every attached child and notifies the listener. Children attached later
 * are styled as they attach, so recycled views pick up the right look. Fading and growing apply
 * only when enabled through the setters.
 */
package com.garsatra.www.view.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal list of score options. Tapping an option selects it; after a scroll the option
 * nearest the centre is selected. Options away from the selection may be shrunk and faded.
 */
public class ScoreRecyclerView extends RecyclerView {
    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }

    private boolean canAlpha, canScale;
    private int selected = -1;
    private OnViewSelectedListener listener;

    public ScoreRecyclerView(Context context) {
        this(context, null);
    }

    public ScoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View child) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(v, getChildAdapterPosition(v));
                    }
                });
                style(child);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
    }

    public void setCanAlpha(boolean canAlpha) {
        this.canAlpha = canAlpha;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setOnViewSelectedListener(OnViewSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only once scrolling has fully stopped; with no children there is nothing to pick.
        if (state != SCROLL_STATE_IDLE || getChildCount() == 0) return;
        int centre = getWidth() / 2;
        View best = getChildAt(0);
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Compares horizontal centres. In a list 300 px wide (centre 150), a child spanning
            // 100–180 (centre 140) beats one spanning 180–260 (centre 220). On a tie, the earlier
            // child is kept.
            if (Math.abs((c.getLeft() + c.getRight()) / 2 - centre) < Math.abs((best.getLeft() + best.getRight()) / 2 - centre)) best = c;
        }
        select(best, getChildAdapterPosition(best));
    }

    private void select(View view, int position) {
        // A view with no adapter position is ignored, and the selection stays as it was.
        if (position == NO_POSITION) return;
        selected = position;
        // Only attached children are restyled here; the others get their style when they attach.
        for (int i = 0; i < getChildCount(); i++) style(getChildAt(i));
        if (listener != null) listener.onSelected(view, position);
    }

    private void style(View child) {
        boolean on = getChildAdapterPosition(child) == selected;
        // The selected option gets full opacity and 1.2 times its size; the rest get half opacity
        // and normal size.
        if (canAlpha) child.setAlpha(on ? 1f : 0.5f);
        if (canScale) {
            child.setScaleX(on ? 1.2f : 1f);
            child.setScaleY(on ? 1.2f : 1f);
        }
        child.setSelected(on);
    }
}
