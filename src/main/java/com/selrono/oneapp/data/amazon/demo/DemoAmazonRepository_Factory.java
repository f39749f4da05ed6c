/*
 * Hands Dagger one shared factory whose get() builds a new DemoAmazonRepository, which takes no
 * dependencies, on each call.
 */
package com.selrono.oneapp.data.amazon.demo;

import dagger.internal.Factory;

public final class DemoAmazonRepository_Factory implements Factory<DemoAmazonRepository> {
  @Override
  public DemoAmazonRepository get() {
    return newInstance();
  }

  public static DemoAmazonRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoAmazonRepository newInstance() {
    return new DemoAmazonRepository();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every create() returns
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final DemoAmazonRepository_Factory INSTANCE = new DemoAmazonRepository_Factory();
  }
}
