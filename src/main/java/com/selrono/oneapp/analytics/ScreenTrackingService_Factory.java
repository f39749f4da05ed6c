/*
 * Creates ScreenTrackingService objects for Dagger. get() asks the stored provider for an
 * AnalyticsService at that moment and passes it through newInstance, so every get() call
 * constructs a fresh service.
 */
package com.selrono.oneapp.analytics;

import com.selrono.oneapp.domain.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenTrackingService_Factory implements Factory<ScreenTrackingService> {
  private final Provider<AnalyticsService> analyticsProvider;

  public ScreenTrackingService_Factory(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ScreenTrackingService get() {
    return newInstance(analyticsProvider.get());
  }

  public static ScreenTrackingService_Factory create(
      Provider<AnalyticsService> analyticsProvider) {
    return new ScreenTrackingService_Factory(analyticsProvider);
  }

  /**
   * Callers that already hold an AnalyticsService can use this static entry point and skip the
   * provider.
   */
  public static ScreenTrackingService newInstance(AnalyticsService analytics) {
    return new ScreenTrackingService(analytics);
  }
}
