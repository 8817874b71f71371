// Stand-in for the Baidu map SDK (com.baidu.mapapi): a marker image, kept as the view it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    private final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }

    /** Stand-in only: the view the image was made from. */
    public View getView() {
        return view;
    }
}
