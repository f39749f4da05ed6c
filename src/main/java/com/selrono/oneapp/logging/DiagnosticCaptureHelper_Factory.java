/*
 * Builds DiagnosticCaptureHelper objects from a Context provider and an AppDispatchers provider.
 * get resolves both and passes them to newInstance, which calls the constructor, while create only
 * stores the two providers for later resolution.
 */
package com.selrono.oneapp.logging;

import android.content.Context;

import com.selrono.oneapp.common.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosticCaptureHelper_Factory implements Factory<DiagnosticCaptureHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public DiagnosticCaptureHelper_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call resolves both providers and constructs a new helper, so this factory caches no
   * instance of its own.
   */
  @Override
  public DiagnosticCaptureHelper get() {
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static DiagnosticCaptureHelper_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new DiagnosticCaptureHelper_Factory(contextProvider, dispatchersProvider);
  }

  public static DiagnosticCaptureHelper newInstance(Context context,
      AppDispatchers dispatchers) {
    return new DiagnosticCaptureHelper(context, dispatchers);
  }
}
