/*
 * Creates DemoImageRepository instances for Dagger from an ImageCache, a FileHelper and an
 * ImageHelper provider. create() and the constructor only keep the providers. get() resolves all
 * three in that order on each call and passes them to newInstance. newInstance can also be called
 * directly when the dependencies are already in hand.
 */
package com.selrono.oneapp.data.images.demo;

import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.util.FileHelper;
import com.selrono.oneapp.data.images.util.ImageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoImageRepository_Factory implements Factory<DemoImageRepository> {
  private final Provider<ImageCache> cacheProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public DemoImageRepository_Factory(Provider<ImageCache> cacheProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    this.cacheProvider = cacheProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public DemoImageRepository get() {
    // Each call yields a new DemoImageRepository; this factory keeps no instance, so any
    // single-instance behaviour must come from the binding's scope.
    return newInstance(cacheProvider.get(), fileHelperProvider.get(), imageHelperProvider.get());
  }

  public static DemoImageRepository_Factory create(Provider<ImageCache> cacheProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    return new DemoImageRepository_Factory(cacheProvider, fileHelperProvider, imageHelperProvider);
  }

  public static DemoImageRepository newInstance(ImageCache cache, FileHelper fileHelper,
      ImageHelper imageHelper) {
    return new DemoImageRepository(cache, fileHelper, imageHelper);
  }
}
