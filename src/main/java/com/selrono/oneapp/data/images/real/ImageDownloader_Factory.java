/*
 * Assembles ImageDownloader instances for Dagger from four providers: an OkHttpClient, a
 * FileHelper, an ImageUrlBuilder and an ImageResponseErrorMapper. The constructor and create()
 * only capture the providers. get() resolves them once per call and forwards the values to
 * newInstance, which calls the ImageDownloader constructor in the same order.
 */
package com.selrono.oneapp.data.images.real;

import com.selrono.oneapp.data.images.util.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageDownloader_Factory implements Factory<ImageDownloader> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<ImageUrlBuilder> urlBuilderProvider;

  private final Provider<ImageResponseErrorMapper> errorMapperProvider;

  public ImageDownloader_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ImageUrlBuilder> urlBuilderProvider,
      Provider<ImageResponseErrorMapper> errorMapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ImageDownloader get() {
    // A new ImageDownloader is built each time. Providers are asked in parameter order, so a
    // provider that throws stops construction before the later ones are touched.
    return newInstance(httpClientProvider.get(), fileHelperProvider.get(), urlBuilderProvider.get(), errorMapperProvider.get());
  }

  public static ImageDownloader_Factory create(Provider<OkHttpClient> httpClientProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ImageUrlBuilder> urlBuilderProvider,
      Provider<ImageResponseErrorMapper> errorMapperProvider) {
    return new ImageDownloader_Factory(httpClientProvider, fileHelperProvider, urlBuilderProvider, errorMapperProvider);
  }

  /**
   * Static entry point that skips providers, for callers holding the four concrete dependencies.
   */
  public static ImageDownloader newInstance(OkHttpClient httpClient, FileHelper fileHelper,
      ImageUrlBuilder urlBuilder, ImageResponseErrorMapper errorMapper) {
    return new ImageDownloader(httpClient, fileHelper, urlBuilder, errorMapper);
  }
}
