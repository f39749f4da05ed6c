/*
 * Builds the demo ImageCache by resolving a Context and an ImageSignatureGenerator and passing
 * them, with the stored ImageModule, to ImageModule.provideDemoImageDiskCache. Each get() resolves
 * both providers again and calls the module method again. The static provideDemoImageDiskCache
 * lets callers skip the providers when they already hold the arguments.
 */
package com.selrono.oneapp.data.di;

import android.content.Context;

import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.signature.ImageSignatureGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideDemoImageDiskCacheFactory implements Factory<ImageCache> {
  /**
   * This is a module object rather than a provider, so every get() call uses this same instance.
   */
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageSignatureGenerator> signatureGeneratorProvider;

  public ImageModule_ProvideDemoImageDiskCacheFactory(ImageModule module,
      Provider<Context> contextProvider,
      Provider<ImageSignatureGenerator> signatureGeneratorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.signatureGeneratorProvider = signatureGeneratorProvider;
  }

  @Override
  public ImageCache get() {
    // Java evaluates arguments from left to right, so the Context is resolved before the signature
    // generator.
    return provideDemoImageDiskCache(module, contextProvider.get(), signatureGeneratorProvider.get());
  }

  public static ImageModule_ProvideDemoImageDiskCacheFactory create(ImageModule module,
      Provider<Context> contextProvider,
      Provider<ImageSignatureGenerator> signatureGeneratorProvider) {
    return new ImageModule_ProvideDemoImageDiskCacheFactory(module, contextProvider, signatureGeneratorProvider);
  }

  public static ImageCache provideDemoImageDiskCache(ImageModule instance, Context context,
      ImageSignatureGenerator signatureGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideDemoImageDiskCache(context, signatureGenerator));
  }
}
