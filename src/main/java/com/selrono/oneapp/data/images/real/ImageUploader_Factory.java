/*
 * Builds ImageUploader instances for Dagger from an OkHttpClient provider and an ImageUrlBuilder
 * provider, the same pair of inputs ImageDeleter_Factory takes. Providers are kept as given and
 * resolved only inside get(), once per call, before newInstance runs the constructor.
 */
package com.selrono.oneapp.data.images.real;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageUploader_Factory implements Factory<ImageUploader> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ImageUrlBuilder> urlBuilderProvider;

  public ImageUploader_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<ImageUrlBuilder> urlBuilderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public ImageUploader get() {
    // Nothing is cached here: two get() calls produce two separate uploaders.
    return newInstance(httpClientProvider.get(), urlBuilderProvider.get());
  }

  public static ImageUploader_Factory create(Provider<OkHttpClient> httpClientProvider,
      Provider<ImageUrlBuilder> urlBuilderProvider) {
    return new ImageUploader_Factory(httpClientProvider, urlBuilderProvider);
  }

  public static ImageUploader newInstance(OkHttpClient httpClient, ImageUrlBuilder urlBuilder) {
    return new ImageUploader(httpClient, urlBuilder);
  }
}
