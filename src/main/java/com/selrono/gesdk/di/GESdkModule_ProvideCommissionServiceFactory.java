/*
 * Supplies the CommissionService binding by asking GESdkModule for it: get pulls a GEManager from
 * the stored provider on every call and passes it to provideCommissionService.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.commission.CommissionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideCommissionServiceFactory implements Factory<CommissionService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideCommissionServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CommissionService get() {
    return provideCommissionService(managerProvider.get());
  }

  public static GESdkModule_ProvideCommissionServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideCommissionServiceFactory(managerProvider);
  }

  public static CommissionService provideCommissionService(GEManager manager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service is never handed out.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideCommissionService(manager));
  }
}
