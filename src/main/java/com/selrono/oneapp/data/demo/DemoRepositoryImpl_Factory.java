/*
 * Dagger factory that makes a DemoRepositoryImpl with no dependencies, through one shared factory
 * object held in a nested class.
 */
package com.selrono.oneapp.data.demo;

import dagger.internal.Factory;

public final class DemoRepositoryImpl_Factory implements Factory<DemoRepositoryImpl> {
  @Override
  public DemoRepositoryImpl get() {
    // Each get() returns a new DemoRepositoryImpl, not a stored one.
    return newInstance();
  }

  public static DemoRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoRepositoryImpl newInstance() {
    return new DemoRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final DemoRepositoryImpl_Factory INSTANCE = new DemoRepositoryImpl_Factory();
  }
}
