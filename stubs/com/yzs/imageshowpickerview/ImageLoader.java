// Stand-in for ImageShowPickerView (com.yzs.imageshowpickerview): the app's loader for the picker's images (the view itself is used nowhere).
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, String path, ImageView imageView);

    public abstract void displayImage(Context context, Integer resId, ImageView imageView);
}
