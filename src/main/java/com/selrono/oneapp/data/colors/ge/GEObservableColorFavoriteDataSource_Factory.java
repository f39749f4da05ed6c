/*
 * Builds GEObservableColorFavoriteDataSource for Dagger from a single UserService provider.
 * GEColorFavoriteDataSource also receives a UserService of that same type alongside this source.
 */
package com.selrono.oneapp.data.colors.ge;

import com.zalnorel.cbygekit.services.user.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEObservableColorFavoriteDataSource_Factory implements Factory<GEObservableColorFavoriteDataSource> {
  private final Provider<UserService> userServiceProvider;

  public GEObservableColorFavoriteDataSource_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GEObservableColorFavoriteDataSource get() {
    // Each get() asks the provider for a UserService and constructs a new source around it. The
    // provider is not consulted before that.
    return newInstance(userServiceProvider.get());
  }

  public static GEObservableColorFavoriteDataSource_Factory create(
      Provider<UserService> userServiceProvider) {
    return new GEObservableColorFavoriteDataSource_Factory(userServiceProvider);
  }

  public static GEObservableColorFavoriteDataSource newInstance(UserService userService) {
    return new GEObservableColorFavoriteDataSource(userService);
  }
}
