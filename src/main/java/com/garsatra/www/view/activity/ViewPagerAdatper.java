/*
 * Pages a fixed list of views that already exist, adding each view to the pager when its page is
 * shown and removing it when the page is dropped.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of ready-made views.
 */
public class ViewPagerAdatper extends PagerAdapter {
    private final ArrayList<View> views;

    public ViewPagerAdatper(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so an identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view object is added each time. It must have no parent, which destroyItem
        // ensures by removing it.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view, which stays in the list for reuse.
        container.removeView((View) object);
    }
}
