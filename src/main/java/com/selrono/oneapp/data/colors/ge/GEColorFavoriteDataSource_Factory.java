/*
 * Assembles GEColorFavoriteDataSource for Dagger from five providers: a
 * GEObservableColorFavoriteDataSource, the UserService, a GEColorToColorMapper, a
 * ColorToGEColorMapper and a GEErrorMapper. create() only stores the providers. get() resolves all
 * five in constructor order and passes them straight to the constructor. UserService is also the
 * only input of the observable source's factory, so whether both objects receive the same
 * UserService depends on how it is bound.
 */
package com.selrono.oneapp.data.colors.ge;

import com.zalnorel.cbygekit.services.user.UserService;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEColorFavoriteDataSource_Factory implements Factory<GEColorFavoriteDataSource> {
  private final Provider<GEObservableColorFavoriteDataSource> observableColorFavoriteProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * The two mapper providers have distinct types, so mixing them up here or in the constructor
   * call fails to compile rather than silently swapping them.
   */
  private final Provider<GEColorToColorMapper> geColorMapperProvider;

  private final Provider<ColorToGEColorMapper> colorMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  public GEColorFavoriteDataSource_Factory(
      Provider<GEObservableColorFavoriteDataSource> observableColorFavoriteProvider,
      Provider<UserService> userServiceProvider,
      Provider<GEColorToColorMapper> geColorMapperProvider,
      Provider<ColorToGEColorMapper> colorMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.observableColorFavoriteProvider = observableColorFavoriteProvider;
    this.userServiceProvider = userServiceProvider;
    this.geColorMapperProvider = geColorMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GEColorFavoriteDataSource get() {
    // Providers are resolved left to right, in constructor order. If any of them fails, the call
    // stops before the data source is built.
    return newInstance(observableColorFavoriteProvider.get(), userServiceProvider.get(), geColorMapperProvider.get(), colorMapperProvider.get(), errorMapperProvider.get());
  }

  public static GEColorFavoriteDataSource_Factory create(
      Provider<GEObservableColorFavoriteDataSource> observableColorFavoriteProvider,
      Provider<UserService> userServiceProvider,
      Provider<GEColorToColorMapper> geColorMapperProvider,
      Provider<ColorToGEColorMapper> colorMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEColorFavoriteDataSource_Factory(observableColorFavoriteProvider, userServiceProvider, geColorMapperProvider, colorMapperProvider, errorMapperProvider);
  }

  public static GEColorFavoriteDataSource newInstance(
      GEObservableColorFavoriteDataSource observableColorFavorite, UserService userService,
      GEColorToColorMapper geColorMapper, ColorToGEColorMapper colorMapper,
      GEErrorMapper errorMapper) {
    return new GEColorFavoriteDataSource(observableColorFavorite, userService, geColorMapper, colorMapper, errorMapper);
  }
}
