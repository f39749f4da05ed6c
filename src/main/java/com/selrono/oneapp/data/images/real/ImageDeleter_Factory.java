/*
 * Produces ImageDeleter objects for Dagger by pairing an OkHttpClient with an ImageUrlBuilder. The
 * providers are stored unresolved at construction and read on every get(). get() delegates to
 * newInstance, so callers outside Dagger can build the same object from ready values.
 */
package com.selrono.oneapp.data.images.real;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageDeleter_Factory implements Factory<ImageDeleter> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ImageUrlBuilder> urlBuilderProvider;

  public ImageDeleter_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<ImageUrlBuilder> urlBuilderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public ImageDeleter get() {
    // The client is requested before the URL builder, matching the constructor's parameter order.
    return newInstance(httpClientProvider.get(), urlBuilderProvider.get());
  }

  public static ImageDeleter_Factory create(Provider<OkHttpClient> httpClientProvider,
      Provider<ImageUrlBuilder> urlBuilderProvider) {
    return new ImageDeleter_Factory(httpClientProvider, urlBuilderProvider);
  }

  public static ImageDeleter newInstance(OkHttpClient httpClient, ImageUrlBuilder urlBuilder) {
    return new ImageDeleter(httpClient, urlBuilder);
  }
}
