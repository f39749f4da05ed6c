/*
 * Builds RoutingColorFavoriteRepository from two ColorFavoriteRepository providers, named real and
 * demo, plus a DemoRepository named router. All three are resolved on each get() and passed to the
 * constructor in that order.
 */
package com.selrono.oneapp.data.colors;

import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;
import com.selrono.oneapp.domain.demo.DemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingColorFavoriteRepository_Factory implements Factory<RoutingColorFavoriteRepository> {
  private final Provider<ColorFavoriteRepository> realProvider;

  private final Provider<ColorFavoriteRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  /**
   * real and demo share one type, so only their position tells them apart. Swapping the arguments
   * here, in create() or in newInstance() still compiles but hands each role the other's
   * repository.
   */
  public RoutingColorFavoriteRepository_Factory(Provider<ColorFavoriteRepository> realProvider,
      Provider<ColorFavoriteRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingColorFavoriteRepository get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingColorFavoriteRepository_Factory create(
      Provider<ColorFavoriteRepository> realProvider,
      Provider<ColorFavoriteRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingColorFavoriteRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingColorFavoriteRepository newInstance(ColorFavoriteRepository real,
      ColorFavoriteRepository demo, DemoRepository router) {
    return new RoutingColorFavoriteRepository(real, demo, router);
  }
}
