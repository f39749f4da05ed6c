/*
 * Exposes the TuyaManager type to Dagger by taking a TuyaManagerImpl from its provider and passing
 * it through TuyaSdkModule's provideTuyaManager. TuyaManager is the type the activator, push and
 * user service factories here take.
 */
package com.selrono.tuyasdk.di;

import com.selrono.tuyasdk.TuyaManager;
import com.selrono.tuyasdk.TuyaManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuyaSdkModule_ProvideTuyaManagerFactory implements Factory<TuyaManager> {
  private final Provider<TuyaManagerImpl> managerProvider;

  public TuyaSdkModule_ProvideTuyaManagerFactory(Provider<TuyaManagerImpl> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TuyaManager get() {
    return provideTuyaManager(managerProvider.get());
  }

  public static TuyaSdkModule_ProvideTuyaManagerFactory create(
      Provider<TuyaManagerImpl> managerProvider) {
    return new TuyaSdkModule_ProvideTuyaManagerFactory(managerProvider);
  }

  public static TuyaManager provideTuyaManager(TuyaManagerImpl manager) {
    // The module method receives the concrete TuyaManagerImpl and yields it as a TuyaManager. A
    // null result makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(TuyaSdkModule.INSTANCE.provideTuyaManager(manager));
  }
}
