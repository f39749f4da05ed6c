/*
 * Exposes ImageModule.provideImageSignatureGenerator as a Dagger Factory that holds one module
 * instance. get() delegates to the static method, which calls the module on each invocation.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.images.signature.ImageSignatureGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvideImageSignatureGeneratorFactory implements Factory<ImageSignatureGenerator> {
  private final ImageModule module;

  public ImageModule_ProvideImageSignatureGeneratorFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public ImageSignatureGenerator get() {
    return provideImageSignatureGenerator(module);
  }

  public static ImageModule_ProvideImageSignatureGeneratorFactory create(ImageModule module) {
    return new ImageModule_ProvideImageSignatureGeneratorFactory(module);
  }

  public static ImageSignatureGenerator provideImageSignatureGenerator(ImageModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of letting null reach the disk cache factories that need a generator.
    return Preconditions.checkNotNullFromProvides(instance.provideImageSignatureGenerator());
  }
}
