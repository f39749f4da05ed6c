/*
 * Supplies the HubCommissionService binding: every get call asks the stored provider for a
 * GEManager and lets GESdkModule build or look up the hub commissioning service from it.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.commission.HubCommissionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideHubCommissionServiceFactory implements Factory<HubCommissionService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideHubCommissionServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HubCommissionService get() {
    return provideHubCommissionService(managerProvider.get());
  }

  public static GESdkModule_ProvideHubCommissionServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideHubCommissionServiceFactory(managerProvider);
  }

  public static HubCommissionService provideHubCommissionService(GEManager manager) {
    // If the module returns null this throws a NullPointerException, keeping the binding non-null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideHubCommissionService(manager));
  }
}
