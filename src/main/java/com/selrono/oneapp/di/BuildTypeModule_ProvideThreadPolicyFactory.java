/*
 * Supplies the StrictMode thread policy chosen by the build-type module. Every caller shares one
 * stateless factory instance, and each get() asks the module again and checks the policy for null.
 */
package com.selrono.oneapp.di;

import android.os.StrictMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildTypeModule_ProvideThreadPolicyFactory implements Factory<StrictMode.ThreadPolicy> {
  @Override
  public StrictMode.ThreadPolicy get() {
    return provideThreadPolicy();
  }

  public static BuildTypeModule_ProvideThreadPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StrictMode.ThreadPolicy provideThreadPolicy() {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.provideThreadPolicy());
  }

  /**
   * The holder class initializes only when create() first touches it. The JVM's
   * class-initialization lock makes this lazy singleton safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvideThreadPolicyFactory INSTANCE = new BuildTypeModule_ProvideThreadPolicyFactory();
  }
}
