/*
 * Adapts Glide to the image browser library's ImageEngine: each request loads the URL with Glide
 * bound to the given context and displays it in the ImageView.
 */
package com.garsatra.www.view.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        //具体使用的图片加载库，以及加载方式
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
