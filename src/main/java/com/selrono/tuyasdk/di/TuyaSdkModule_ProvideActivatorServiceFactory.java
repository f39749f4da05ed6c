/*
 * Supplies ITuyaDeviceActivator to Dagger. It takes a TuyaManager from its provider and passes it
 * to provideActivatorService on TuyaSdkModule's shared INSTANCE, so the activator is obtained
 * through the manager.
 */
package com.selrono.tuyasdk.di;

import com.selrono.tuyasdk.TuyaManager;
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuyaSdkModule_ProvideActivatorServiceFactory implements Factory<ITuyaDeviceActivator> {
  private final Provider<TuyaManager> managerProvider;

  public TuyaSdkModule_ProvideActivatorServiceFactory(Provider<TuyaManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ITuyaDeviceActivator get() {
    return provideActivatorService(managerProvider.get());
  }

  public static TuyaSdkModule_ProvideActivatorServiceFactory create(
      Provider<TuyaManager> managerProvider) {
    return new TuyaSdkModule_ProvideActivatorServiceFactory(managerProvider);
  }

  public static ITuyaDeviceActivator provideActivatorService(TuyaManager manager) {
    // checkNotNullFromProvides throws if the module method returns null. A null activator
    // therefore fails here rather than reaching the class that injects it.
    return Preconditions.checkNotNullFromProvides(TuyaSdkModule.INSTANCE.provideActivatorService(manager));
  }
}
