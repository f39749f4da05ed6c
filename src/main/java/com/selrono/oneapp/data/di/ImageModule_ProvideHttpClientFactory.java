/*
 * Exposes ImageModule.provideHttpClient as a Dagger Factory, and each get() calls that method
 * again on the one stored module.
 */
package com.selrono.oneapp.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ImageModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ImageModule module;

  public ImageModule_ProvideHttpClientFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static ImageModule_ProvideHttpClientFactory create(ImageModule module) {
    return new ImageModule_ProvideHttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(ImageModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
