package com.garsatra.www.model.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * Written by hand in the form Glide's annotation processor gives it: the options GlideRequests keeps.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
