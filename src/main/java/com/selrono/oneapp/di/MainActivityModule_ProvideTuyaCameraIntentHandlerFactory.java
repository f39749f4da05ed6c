/*
 * Binds a concrete camera intent handler as the IntentHandler interface. get() takes the
 * implementation from its provider, lets the main-activity module return it under the interface
 * type, and rejects null.
 */
package com.selrono.oneapp.di;

import com.selrono.oneapp.deeplink.IntentHandler;
import com.selrono.oneapp.deeplink.TuyaCameraIntentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTuyaCameraIntentHandlerFactory implements Factory<IntentHandler> {
  /**
   * Resolved anew on each get(). Any sharing of the handler comes from this provider's scope,
   * because the factory itself stores no handler.
   */
  private final Provider<TuyaCameraIntentHandler> implProvider;

  public MainActivityModule_ProvideTuyaCameraIntentHandlerFactory(
      Provider<TuyaCameraIntentHandler> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public IntentHandler get() {
    return provideTuyaCameraIntentHandler(implProvider.get());
  }

  public static MainActivityModule_ProvideTuyaCameraIntentHandlerFactory create(
      Provider<TuyaCameraIntentHandler> implProvider) {
    return new MainActivityModule_ProvideTuyaCameraIntentHandlerFactory(implProvider);
  }

  /**
   * The argument is the concrete type and the result is only the IntentHandler view of it. Callers
   * receive the interface, and a null from the module throws.
   */
  public static IntentHandler provideTuyaCameraIntentHandler(TuyaCameraIntentHandler impl) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideTuyaCameraIntentHandler(impl));
  }
}
