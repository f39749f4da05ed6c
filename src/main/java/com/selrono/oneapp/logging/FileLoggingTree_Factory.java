/*
 * Builds FileLoggingTree objects from a Context provider and an AppDispatchers provider. get
 * resolves both providers and hands them to newInstance, and create only stores them.
 */
package com.selrono.oneapp.logging;

import android.content.Context;

import com.selrono.oneapp.common.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileLoggingTree_Factory implements Factory<FileLoggingTree> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FileLoggingTree_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call yields a new FileLoggingTree, because the result is not cached here.
   */
  @Override
  public FileLoggingTree get() {
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static FileLoggingTree_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FileLoggingTree_Factory(contextProvider, dispatchersProvider);
  }

  /**
   * This method can be used directly when the context and dispatchers are already available.
   */
  public static FileLoggingTree newInstance(Context context, AppDispatchers dispatchers) {
    return new FileLoggingTree(context, dispatchers);
  }
}
