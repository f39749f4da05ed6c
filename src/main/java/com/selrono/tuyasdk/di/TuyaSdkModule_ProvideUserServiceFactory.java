/*
 * Supplies ITuyaUser to Dagger by taking a TuyaManager from its provider on each get and asking
 * TuyaSdkModule's INSTANCE for the user service through it.
 */
package com.selrono.tuyasdk.di;

import com.selrono.tuyasdk.TuyaManager;
import com.tuya.smart.sdk.api.ITuyaUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuyaSdkModule_ProvideUserServiceFactory implements Factory<ITuyaUser> {
  private final Provider<TuyaManager> managerProvider;

  public TuyaSdkModule_ProvideUserServiceFactory(Provider<TuyaManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ITuyaUser get() {
    return provideUserService(managerProvider.get());
  }

  public static TuyaSdkModule_ProvideUserServiceFactory create(Provider<TuyaManager> managerProvider) {
    return new TuyaSdkModule_ProvideUserServiceFactory(managerProvider);
  }

  public static ITuyaUser provideUserService(TuyaManager manager) {
    // checkNotNullFromProvides turns a null user service from the module into an immediate
    // exception here.
    return Preconditions.checkNotNullFromProvides(TuyaSdkModule.INSTANCE.provideUserService(manager));
  }
}
