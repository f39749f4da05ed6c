/*
 * Supplies the GEManager binding that the service factories in this package depend on: get pulls a
 * GeSdkFactory from its provider and asks GESdkModule to turn it into a manager.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.selrono.gesdk.GeSdkFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideManagerFactory implements Factory<GEManager> {
  private final Provider<GeSdkFactory> factoryProvider;

  public GESdkModule_ProvideManagerFactory(Provider<GeSdkFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GEManager get() {
    return provideManager(factoryProvider.get());
  }

  public static GESdkModule_ProvideManagerFactory create(Provider<GeSdkFactory> factoryProvider) {
    return new GESdkModule_ProvideManagerFactory(factoryProvider);
  }

  public static GEManager provideManager(GeSdkFactory factory) {
    // A null manager from the module raises a NullPointerException here, so every service factory
    // downstream receives a non-null GEManager.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideManager(factory));
  }
}
