// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary): tap on an image in the browser.
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnClickListener {
    void onClick(FragmentActivity activity, ImageView imageView, int position, String url);
}
