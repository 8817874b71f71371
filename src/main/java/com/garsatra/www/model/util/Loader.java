/*
 * Adapts the image-picker's loader to the app's image loading. String paths are loaded through
 * Glide, and drawable resource ids are set directly on the view without Glide.
 */
package com.garsatra.www.model.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yzs.imageshowpickerview.ImageLoader;

public class Loader extends ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void displayImage(Context context, @DrawableRes Integer path, ImageView imageView) {
        imageView.setImageResource(path);
    }
}
