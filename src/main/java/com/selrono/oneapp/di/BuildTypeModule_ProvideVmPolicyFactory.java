/*
 * Exposes the StrictMode VM policy from the build-type module. There are no dependencies, so one
 * lazily created factory serves every request, and a null policy from the module throws.
 */
package com.selrono.oneapp.di;

import android.os.StrictMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildTypeModule_ProvideVmPolicyFactory implements Factory<StrictMode.VmPolicy> {
  @Override
  public StrictMode.VmPolicy get() {
    return provideVmPolicy();
  }

  public static BuildTypeModule_ProvideVmPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds through the module afresh, since nothing is cached here.
   */
  public static StrictMode.VmPolicy provideVmPolicy() {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.provideVmPolicy());
  }

  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvideVmPolicyFactory INSTANCE = new BuildTypeModule_ProvideVmPolicyFactory();
  }
}
