/*
 * Adapts the gallery picker's image-loading callback to Glide. Each path is loaded center-cropped
 * into the picker's view with a placeholder. The activity, width and height arguments are not
 * used.
 */
package com.garsatra.www.model.util;

import android.app.Activity;
import android.content.Context;

import com.garsatra.www.R;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

public class GlideImageLoader implements ImageLoader {
    private static final String TAG = "GlideImageLoader";

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        /**
         * 如果不需要判断 Context 是否已经被销毁的化，可以直接 Glide.with(context).load(imageUri).into(imageView)
         */
        GlideApp.with(context)
                .load(path)
                .placeholder(R.drawable.bg_default1_1)
                .centerCrop()
                .into(galleryImageView);
    }

    /**
     * Left empty, so the picker's cache-clear request does not touch Glide's memory cache.
     */
    @Override
    public void clearMemoryCache() {
    }
}
