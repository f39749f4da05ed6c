/*
 * Supplies the logging tree that the build-type module builds for crash reporting. One shared,
 * stateless factory serves every request, and both get() and the static method hand the call to
 * the module singleton and reject a null result.
 */
package com.selrono.oneapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

public final class BuildTypeModule_ProvideCrashlyticsTreeFactory implements Factory<Timber.Tree> {
  @Override
  public Timber.Tree get() {
    return provideCrashlyticsTree();
  }

  public static BuildTypeModule_ProvideCrashlyticsTreeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a missing
   * tree fails where it is injected rather than later, at a logging call.
   */
  public static Timber.Tree provideCrashlyticsTree() {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.provideCrashlyticsTree());
  }

  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvideCrashlyticsTreeFactory INSTANCE = new BuildTypeModule_ProvideCrashlyticsTreeFactory();
  }
}
