/*
 * Supplies the LocationShareService binding by routing through GESdkModule: each get call takes a
 * fresh lookup of the GEManager provider and passes the manager to provideLocationShareService.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.locationShare.LocationShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideLocationShareServiceFactory implements Factory<LocationShareService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideLocationShareServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public LocationShareService get() {
    return provideLocationShareService(managerProvider.get());
  }

  public static GESdkModule_ProvideLocationShareServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideLocationShareServiceFactory(managerProvider);
  }

  public static LocationShareService provideLocationShareService(GEManager manager) {
    // checkNotNullFromProvides throws on a null module result, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideLocationShareService(manager));
  }
}
