/*
 * Pages through a list of image URLs, one full-size ImageView per page, loaded over the network
 * with a default drawable as fallback. Pages are created on demand and removed from the container
 * when the pager discards them.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SuppliyerPictureAdapter extends PagerAdapter {

    private Context mContext;

    public SuppliyerPictureAdapter(Context context) {
        mContext = context;
    }

    private List<String> mList = new ArrayList<>();

    @Override
    public int getCount() {
        // A null list set through setAdapterData counts as zero pages.
        return mList == null?0:mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself.
        return view == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (mList.size() == 0) return null;
        String mImageView = mList.get(position);
        ImageView mImageView1 = new ImageView(container.getContext());
        mImageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);

        GlideUtil.loadNetImage(container.getContext(), mImageView, mImageView1, R.drawable.bg_default2_1);
        //把 View 添加到容器中
        container.addView(mImageView1, -1, -1);
        return mImageView1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setAdapterData(List<String> imgList){
        // Stores the list reference as given. The caller must call notifyDataSetChanged for the
        // pager to see it.
        mList = imgList;
    }
}
