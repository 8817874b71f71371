/*
 * Pager adapter that shows each URL in the list as a zoomable PhotoView. Each page starts with a
 * default placeholder and then loads the image through Glide with fit-center scaling. Every page
 * sends taps to the single click listener given at construction. setAdapterData swaps the URL
 * list, and the pager picks up the new count only after the caller notifies it.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideApp;
import com.garsatra.www.view.view.photoView.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PictureReviewAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    View.OnClickListener mOnClickListener;

    public PictureReviewAdapter(Context context, View.OnClickListener onClickListener) {
        mContext = context;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, since setAdapterData stores whatever it is given.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its PhotoView. That is why identity comparison works here and
        // why destroyItem can cast the key back to a View.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns null instead of indexing into an empty list.
        if (mList.size() == 0) return null;

        String url = mList.get(position);
        final PhotoView photoView = new PhotoView(container.getContext());
        photoView.setImageResource(R.drawable.bg_default1_1);
        GlideApp.with(container.getContext())
                .load(url)
                .fitCenter()
                .into(photoView);
        // The page is added to the container itself, as PagerAdapter requires, filling it in both
        // directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Keeps the given list itself, without a copy. The caller must call notifyDataSetChanged so
     * getCount is read again.
     */
    public void setAdapterData(List<String> list) {
        mList = list;
    }
}
