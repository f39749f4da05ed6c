package com.selrono.oneapp.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, as Glide's annotation processor would generate it for the
 * app's {@link OneAppGlideModule}; the module declares no extensions, so it adds no options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
