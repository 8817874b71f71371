// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary): opens MNImageBrowserActivity over the given images.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;

import java.util.ArrayList;

public class MNImageBrowser {
    static ArrayList<String> shownList = new ArrayList<>();
    static int shownPosition;
    static ImageEngine shownEngine;
    static OnClickListener shownListener;
    static boolean shownIndicatorHide;

    private final Context context;
    private final ArrayList<String> imageList = new ArrayList<>();
    private int currentPosition;
    private ImageEngine imageEngine;
    private OnClickListener onClickListener;
    private boolean indicatorHide;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        return this;
    }

    public MNImageBrowser setImageUrl(String url) {
        imageList.clear();
        imageList.add(url);
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /** view is the tapped thumbnail (the library animates from it). */
    public void show(View view) {
        // The view argument is ignored here, so nothing animates from it, unlike the library.
        shownList = new ArrayList<>(imageList);
        shownPosition = Math.max(0, Math.min(currentPosition, imageList.size() - 1));
        shownEngine = imageEngine;
        shownListener = onClickListener;
        shownIndicatorHide = indicatorHide;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
