/*
 * Builds the real ImageCache in the same way as the demo one, except that it calls
 * ImageModule.provideRealImageDiskCache. get() resolves a Context and an ImageSignatureGenerator,
 * then passes both, with the stored module, to the static provideRealImageDiskCache, which rejects
 * a null result.
 */
package com.selrono.oneapp.data.di;

import android.content.Context;

import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.signature.ImageSignatureGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideRealImageDiskCacheFactory implements Factory<ImageCache> {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageSignatureGenerator> signatureGeneratorProvider;

  public ImageModule_ProvideRealImageDiskCacheFactory(ImageModule module,
      Provider<Context> contextProvider,
      Provider<ImageSignatureGenerator> signatureGeneratorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.signatureGeneratorProvider = signatureGeneratorProvider;
  }

  @Override
  public ImageCache get() {
    // Both providers are resolved again on every call, so if they are unscoped each cache receives
    // its own signature generator.
    return provideRealImageDiskCache(module, contextProvider.get(), signatureGeneratorProvider.get());
  }

  /**
   * create only stores its arguments, and no provider is resolved until get() runs.
   */
  public static ImageModule_ProvideRealImageDiskCacheFactory create(ImageModule module,
      Provider<Context> contextProvider,
      Provider<ImageSignatureGenerator> signatureGeneratorProvider) {
    return new ImageModule_ProvideRealImageDiskCacheFactory(module, contextProvider, signatureGeneratorProvider);
  }

  public static ImageCache provideRealImageDiskCache(ImageModule instance, Context context,
      ImageSignatureGenerator signatureGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealImageDiskCache(context, signatureGenerator));
  }
}
