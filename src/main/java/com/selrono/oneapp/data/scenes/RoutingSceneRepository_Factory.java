/*
 * Builds a RoutingSceneRepository from three collaborators: a real SceneRepository, a demo
 * SceneRepository and a DemoRepository passed as router. On every call, get() resolves all three
 * providers in the order real, demo, router, and hands the results to newInstance().
 */
package com.selrono.oneapp.data.scenes;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.scenes.SceneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingSceneRepository_Factory implements Factory<RoutingSceneRepository> {
  /**
   * realProvider and demoProvider share the type Provider<SceneRepository>, so the compiler cannot
   * catch a swap between them. The constructor, create(), get() and newInstance() all rely on real
   * coming before demo.
   */
  private final Provider<SceneRepository> realProvider;

  private final Provider<SceneRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingSceneRepository_Factory(Provider<SceneRepository> realProvider,
      Provider<SceneRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingSceneRepository get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingSceneRepository_Factory create(Provider<SceneRepository> realProvider,
      Provider<SceneRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingSceneRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingSceneRepository newInstance(SceneRepository real, SceneRepository demo,
      DemoRepository router) {
    return new RoutingSceneRepository(real, demo, router);
  }
}
