package com.garsatra.www.model.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The annotation makes Glide's processor generate the GlideApp entry point used elsewhere. The
 * empty body keeps the default configuration.
 */
@GlideModule
public class GlideAppModule extends AppGlideModule {

}
