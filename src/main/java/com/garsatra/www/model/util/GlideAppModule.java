package com.garsatra.www.model.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.garsatra.www.MyApplication;

import java.io.InputStream;

/**
 * The annotation makes Glide's processor generate the GlideApp entry point used elsewhere. Images
 * are fetched through the app's HTTP client; the other options are Glide's defaults.
 */
@GlideModule
public class GlideAppModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(MyApplication.httpClient().build()));
    }
}
