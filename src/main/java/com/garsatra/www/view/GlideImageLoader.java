/*
 * Adapts Glide to the banner library's ImageLoader so banners load images through the generated
 * GlideApp.
 */
package com.garsatra.www.view;

import android.content.Context;
import android.widget.ImageView;

import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader  extends ImageLoader {
        /**
         * Loads path into imageView. The same drawable is shown while loading, when loading fails,
         * and when path is null.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            //Glide 加载图片
            GlideApp.with(context)
                    .load(path)
                    .placeholder(R.drawable.bg_default2_1)
                    .error(R.drawable.bg_default2_1)
                    .fallback(R.drawable.bg_default2_1)
                    .into(imageView);
        }
    }
