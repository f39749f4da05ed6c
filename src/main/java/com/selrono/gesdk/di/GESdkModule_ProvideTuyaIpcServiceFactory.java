/*
 * Supplies the TuyaIpcService binding: each get call fetches a GEManager from the provider and
 * forwards it to GESdkModule's provideTuyaIpcService.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideTuyaIpcServiceFactory implements Factory<TuyaIpcService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideTuyaIpcServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TuyaIpcService get() {
    return provideTuyaIpcService(managerProvider.get());
  }

  public static GESdkModule_ProvideTuyaIpcServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideTuyaIpcServiceFactory(managerProvider);
  }

  public static TuyaIpcService provideTuyaIpcService(GEManager manager) {
    // checkNotNullFromProvides throws on a null module result, so get never returns null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideTuyaIpcService(manager));
  }
}
