/*
 * Supplies Dagger with RoutingImageRepository objects built from two ImageRepository providers and
 * one DemoRepository provider. The constructor only stores the providers; nothing is resolved
 * until get(). get() asks each provider once per call and hands the three results to the
 * constructor through newInstance.
 */
package com.selrono.oneapp.data.images;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.images.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingImageRepository_Factory implements Factory<RoutingImageRepository> {
  private final Provider<ImageRepository> realProvider;

  private final Provider<ImageRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingImageRepository_Factory(Provider<ImageRepository> realProvider,
      Provider<ImageRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingImageRepository get() {
    // Argument order matters: realProvider and demoProvider share the type ImageRepository, so
    // swapping them would still compile while passing each value into the other's parameter.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingImageRepository_Factory create(Provider<ImageRepository> realProvider,
      Provider<ImageRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingImageRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingImageRepository newInstance(ImageRepository real, ImageRepository demo,
      DemoRepository router) {
    return new RoutingImageRepository(real, demo, router);
  }
}
