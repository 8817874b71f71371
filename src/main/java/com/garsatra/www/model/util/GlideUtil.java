/*
 * Loads images into ImageViews with Glide. For avatars it either loads the URL or draws the id's
 * last two characters as a text bitmap. showHeadImage chooses between the two using
 * showImageByName.
 */
package com.garsatra.www.model.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsatra.www.R;
import com.garsatra.www.view.utils.StringUtil;

public class GlideUtil
{
    public static void loadNetImage(Context context,String url,ImageView imageView,int default_logo){
        // The placeholder is resolved to a Drawable before loading. DiskCacheStrategy.ALL caches
        // both the original and the transformed data.
        GlideApp.with(context).load(url).placeholder(context.getResources().getDrawable(default_logo)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void showHeadImage(Context context,String url,String bitId,ImageView imageView,int default_logo) {
        // Example: a URL that is only the fixed host prefix, with bitId "A1234", draws "34". A
        // bitId of "7" is drawn whole.
        if (showImageByName(url,bitId)) {
            imageView.setImageBitmap(creatCodeBitmap(bitId.length() > 2 ? bitId.substring(bitId.length() - 2,bitId.length()) : bitId, context));
        }else {
            loadNetImage(context,url,imageView,default_logo);
        }
    }

    private static boolean showImageByName(String url,String bitId) {
        // Text is chosen only when nothing remains after removing the host prefix and bitId is
        // non-empty. A null url throws on replace.
        String urlResult = url.replace("https://www.app.example:8995/","");
        if (urlResult != null && urlResult.length() > 0) {
            return false;
        }
        if (!StringUtil.isEmtpy(bitId) && bitId.length() > 0) {
            return true;// 文本显示
        }
        // 默认图片显示
        return false;
    }

    /**
     * 生成默认头像图片
     * @param name
     * @return
     */
    private static Bitmap creatCodeBitmap(String name,Context context) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        tv.setText(name);
        tv.setTextSize(12*scale);
        tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.WHITE);
        // Two-character names get extra top padding (60 above, 20 below), which pushes the text
        // down. Other lengths get horizontal padding only.
        if (name.length() == 2) {
            tv.setPadding(30,60,30,20);
        } else {
            tv.setPadding(30,0,30,0);
        }
        tv.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        // Using the measured width for both sides makes the bitmap square.
        tv.layout(0,0,tv.getMeasuredWidth(),tv.getMeasuredWidth());
        tv.setBackgroundColor(context.getResources().getColor(R.color.text_bule_color));
        tv.buildDrawingCache();
        // The view is never attached to a window. The bitmap comes from the drawing cache built
        // just above.
        Bitmap bitmap = tv.getDrawingCache();
        return bitmap;
    }
}
