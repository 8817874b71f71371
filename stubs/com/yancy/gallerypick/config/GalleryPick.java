// Stand-in for GalleryPick (com.yancy.gallerypick): the "user" picks image files of folder standin.photos.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryPick {
    private static final GalleryPick INSTANCE = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    /** Picks the first maxSize (1 unless multi-select) image files of standin.photos, sorted by name. */
    public void open(Activity activity) {
        final GalleryConfig config = galleryConfig;
        final IHandlerCallBack callBack = config.getIHandlerCallBack();
        callBack.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File[] files = new File(System.getProperty("standin.photos", "")).listFiles();
                List<String> paths = new ArrayList<>();
                // With isOpenCamera the library takes one camera photo; here one image file of the
                // folder stands for it.
                int max = config.isMultiSelect() && !config.isOpenCamera() ? config.getMaxSize() : 1;
                if (files != null) {
                    Arrays.sort(files);
                    for (File f : files) {
                        if (paths.size() < max && f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) paths.add(f.getPath());
                    }
                }
                if (paths.isEmpty()) callBack.onCancel();
                else callBack.onSuccess(paths);
                callBack.onFinish();
            }
        });
    }
}
