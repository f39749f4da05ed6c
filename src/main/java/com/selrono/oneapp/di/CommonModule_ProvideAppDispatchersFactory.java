/*
 * Publishes the shared AppDispatchers from the common module. create() always returns one
 * holder-held factory, and each get() delegates to the module and rejects a null result.
 */
package com.selrono.oneapp.di;

import com.selrono.oneapp.common.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideAppDispatchersFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideAppDispatchers();
  }

  public static CommonModule_ProvideAppDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module is asked on every call. Whether a single AppDispatchers instance is reused is
   * decided there or by the scope this factory is wrapped in, not here.
   */
  public static AppDispatchers provideAppDispatchers() {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideAppDispatchers());
  }

  private static final class InstanceHolder {
    private static final CommonModule_ProvideAppDispatchersFactory INSTANCE = new CommonModule_ProvideAppDispatchersFactory();
  }
}
