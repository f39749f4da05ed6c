/*
 * Supplies the FirmwareService binding: get obtains a GEManager from the provider each time and
 * forwards it to GESdkModule's provideFirmwareService.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.firmware.FirmwareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideFirmwareServiceFactory implements Factory<FirmwareService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideFirmwareServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FirmwareService get() {
    return provideFirmwareService(managerProvider.get());
  }

  public static GESdkModule_ProvideFirmwareServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideFirmwareServiceFactory(managerProvider);
  }

  public static FirmwareService provideFirmwareService(GEManager manager) {
    // Dagger's checkNotNullFromProvides rejects a null from the module method by throwing, so
    // callers of get never see null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideFirmwareService(manager));
  }
}
