/*
 * Supplies AppSettingsRepository instances to the Dagger graph. The constructor only stores a
 * Context Provider, and every get() reads a Context from it and passes it to newInstance, so
 * nothing is cached here.
 */
package com.selrono.oneapp.data.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  private final Provider<Context> contextProvider;

  public AppSettingsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AppSettingsRepository_Factory create(Provider<Context> contextProvider) {
    return new AppSettingsRepository_Factory(contextProvider);
  }

  public static AppSettingsRepository newInstance(Context context) {
    return new AppSettingsRepository(context);
  }
}
