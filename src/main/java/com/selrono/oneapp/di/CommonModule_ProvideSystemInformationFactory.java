/*
 * Provides SystemInformation through the common module. The factory has no state, so create()
 * returns one lazily built instance, and get() and the static method both route to the module and
 * forbid null.
 */
package com.selrono.oneapp.di;

import com.selrono.oneapp.initializers.SystemInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideSystemInformationFactory implements Factory<SystemInformation> {
  @Override
  public SystemInformation get() {
    return provideSystemInformation();
  }

  public static CommonModule_ProvideSystemInformationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemInformation provideSystemInformation() {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideSystemInformation());
  }

  /**
   * The nested holder delays building the singleton until create() first runs, and class
   * initialization keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommonModule_ProvideSystemInformationFactory INSTANCE = new CommonModule_ProvideSystemInformationFactory();
  }
}
