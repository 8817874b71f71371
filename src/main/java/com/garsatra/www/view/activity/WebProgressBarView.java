/*
 * Draws a bar whose width is the progress percentage of the view width. setNormalProgress sets the
 * value straight away. setCurProgress animates from the current value to 100 over a given time and
 * then calls an optional listener. Both paths invalidate, so onDraw repaints.
 */
package com.garsatra.www.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin page-loading bar: follows the load progress, then runs to the end in a given time.
 */
public class WebProgressBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Percent from 0 to 100, written by both setters and read by onDraw.
     */
    private float progress;

    public WebProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2E86DE"));
    }

    public void setNormalProgress(int percent) {
        progress = percent;
        invalidate();
    }

    /** Runs from the current progress to 100 in ms milliseconds, then calls the listener. */
    public void setCurProgress(long ms, final EventEndListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(progress, 100);
        animator.setDuration(ms);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // Each frame overwrites progress, so a setNormalProgress call during the run is
                // replaced on the next frame.
                progress = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener may be null.
                if (listener != null) listener.onEndEvent();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a view 1080 px wide at progress 40 draws a full-height bar 432 px wide.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    public interface EventEndListener {
        void onEndEvent();
    }
}
