/*
 * Supplies the LocationService binding: get fetches a GEManager from the provider on each call and
 * hands it to GESdkModule's provideLocationService.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.locations.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideLocationServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public LocationService get() {
    return provideLocationService(managerProvider.get());
  }

  public static GESdkModule_ProvideLocationServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideLocationServiceFactory(managerProvider);
  }

  public static LocationService provideLocationService(GEManager manager) {
    // Null from the module method is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideLocationService(manager));
  }
}
