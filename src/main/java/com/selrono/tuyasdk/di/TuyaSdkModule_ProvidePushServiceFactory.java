/*
 * Supplies ITuyaPush to Dagger by pulling a TuyaManager from its provider on each get and asking
 * TuyaSdkModule's INSTANCE for the push service through it.
 */
package com.selrono.tuyasdk.di;

import com.selrono.tuyasdk.TuyaManager;
import com.tuya.smart.sdk.api.ITuyaPush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuyaSdkModule_ProvidePushServiceFactory implements Factory<ITuyaPush> {
  private final Provider<TuyaManager> managerProvider;

  public TuyaSdkModule_ProvidePushServiceFactory(Provider<TuyaManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ITuyaPush get() {
    return providePushService(managerProvider.get());
  }

  public static TuyaSdkModule_ProvidePushServiceFactory create(
      Provider<TuyaManager> managerProvider) {
    return new TuyaSdkModule_ProvidePushServiceFactory(managerProvider);
  }

  public static ITuyaPush providePushService(TuyaManager manager) {
    // If the module method returns null, checkNotNullFromProvides throws at this point instead of
    // injecting a null push service.
    return Preconditions.checkNotNullFromProvides(TuyaSdkModule.INSTANCE.providePushService(manager));
  }
}
