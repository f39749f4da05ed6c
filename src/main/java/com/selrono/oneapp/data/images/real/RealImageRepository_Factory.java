/*
 * Wires a RealImageRepository from seven collaborators: an image cache, file and image helpers, a
 * downloader, an uploader, a deleter and a UserRepository. The downloader, uploader and deleter
 * types have their own factories in this package, each needing an OkHttpClient and an
 * ImageUrlBuilder. Nothing is resolved until get().
 */
package com.selrono.oneapp.data.images.real;

import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.util.FileHelper;
import com.selrono.oneapp.data.images.util.ImageHelper;
import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealImageRepository_Factory implements Factory<RealImageRepository> {
  private final Provider<ImageCache> cacheProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<ImageDownloader> downloaderProvider;

  private final Provider<ImageUploader> uploaderProvider;

  private final Provider<ImageDeleter> deleterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the seven providers without calling them, so all dependency resolution happens later
   * inside get().
   */
  public RealImageRepository_Factory(Provider<ImageCache> cacheProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<ImageDownloader> downloaderProvider, Provider<ImageUploader> uploaderProvider,
      Provider<ImageDeleter> deleterProvider, Provider<UserRepository> userRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.uploaderProvider = uploaderProvider;
    this.deleterProvider = deleterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RealImageRepository get() {
    // Resolves each provider once, in constructor parameter order, and builds a fresh
    // RealImageRepository. Whether the cache or helpers are shared between calls depends only on
    // how those providers are scoped.
    return newInstance(cacheProvider.get(), fileHelperProvider.get(), imageHelperProvider.get(), downloaderProvider.get(), uploaderProvider.get(), deleterProvider.get(), userRepositoryProvider.get());
  }

  public static RealImageRepository_Factory create(Provider<ImageCache> cacheProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<ImageDownloader> downloaderProvider, Provider<ImageUploader> uploaderProvider,
      Provider<ImageDeleter> deleterProvider, Provider<UserRepository> userRepositoryProvider) {
    return new RealImageRepository_Factory(cacheProvider, fileHelperProvider, imageHelperProvider, downloaderProvider, uploaderProvider, deleterProvider, userRepositoryProvider);
  }

  /**
   * Parameter order must match RealImageRepository's constructor. All seven types differ, so a
   * mismatch would fail to compile rather than silently swap values.
   */
  public static RealImageRepository newInstance(ImageCache cache, FileHelper fileHelper,
      ImageHelper imageHelper, ImageDownloader downloader, ImageUploader uploader,
      ImageDeleter deleter, UserRepository userRepository) {
    return new RealImageRepository(cache, fileHelper, imageHelper, downloader, uploader, deleter, userRepository);
  }
}
