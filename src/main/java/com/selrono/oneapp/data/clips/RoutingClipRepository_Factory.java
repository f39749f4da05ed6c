/*
 * Builds RoutingClipRepository objects for Dagger from three providers: two ClipRepository
 * sources, real and demo, and a DemoRepository passed in as router. get() resolves all three on
 * every call and passes them through newInstance to the constructor in that same order.
 */
package com.selrono.oneapp.data.clips;

import com.selrono.oneapp.domain.clips.ClipRepository;
import com.selrono.oneapp.domain.demo.DemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingClipRepository_Factory implements Factory<RoutingClipRepository> {
  private final Provider<ClipRepository> realProvider;

  private final Provider<ClipRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingClipRepository_Factory(Provider<ClipRepository> realProvider,
      Provider<ClipRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingClipRepository get() {
    // real and demo have the same type, ClipRepository, so an accidental swap here or in
    // newInstance compiles cleanly but routes each role to the other repository.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingClipRepository_Factory create(Provider<ClipRepository> realProvider,
      Provider<ClipRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingClipRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingClipRepository newInstance(ClipRepository real, ClipRepository demo,
      DemoRepository router) {
    return new RoutingClipRepository(real, demo, router);
  }
}
