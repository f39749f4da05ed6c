/*
 * Supplies the SceneService binding: every get call fetches a GEManager from the provider and lets
 * GESdkModule produce the scene service from it.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.scenes.SceneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideSceneServiceFactory implements Factory<SceneService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideSceneServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SceneService get() {
    return provideSceneService(managerProvider.get());
  }

  public static GESdkModule_ProvideSceneServiceFactory create(Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideSceneServiceFactory(managerProvider);
  }

  public static SceneService provideSceneService(GEManager manager) {
    // checkNotNullFromProvides throws when the module method returns null, keeping the binding
    // non-null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideSceneService(manager));
  }
}
