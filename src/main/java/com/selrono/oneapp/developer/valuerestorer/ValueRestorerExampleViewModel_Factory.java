/*
 * Creates ValueRestorerExampleViewModel instances, which need no dependencies. create() always
 * returns one shared factory, while get() builds a new view model on every call.
 */
package com.selrono.oneapp.developer.valuerestorer;

import dagger.internal.Factory;

public final class ValueRestorerExampleViewModel_Factory implements Factory<ValueRestorerExampleViewModel> {
  @Override
  public ValueRestorerExampleViewModel get() {
    return newInstance();
  }

  public static ValueRestorerExampleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValueRestorerExampleViewModel newInstance() {
    return new ValueRestorerExampleViewModel();
  }

  /**
   * The nested holder postpones creating the shared factory until create() first reads INSTANCE.
   * JVM class initialization ensures it is created only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ValueRestorerExampleViewModel_Factory INSTANCE = new ValueRestorerExampleViewModel_Factory();
  }
}
