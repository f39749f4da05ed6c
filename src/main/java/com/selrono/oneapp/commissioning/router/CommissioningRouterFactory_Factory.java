/*
 * Builds a CommissioningRouterFactory from twelve providers, one for each kind of device router.
 * Eleven are handed over as providers, so building the factory constructs none of those routers,
 * and each is made only if its provider's get() is later called. The thermostat sensor entry is
 * the exception: its provider yields a ThermostatSensorRouter.Factory, which get() resolves at
 * once and passes as an object. Each get() call here builds a new CommissioningRouterFactory.
 */
package com.selrono.oneapp.commissioning.router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningRouterFactory_Factory implements Factory<CommissioningRouterFactory> {
  /**
   * Each router field stays a Provider rather than a resolved router, so the built factory can ask
   * for routers on demand instead of building all of them up front.
   */
  private final Provider<LightRouter> lightRouterProvider;

  private final Provider<LightStripRouter> lightStripRouterProvider;

  private final Provider<PlugRouter> plugRouterProvider;

  private final Provider<ThermostatRouter> thermostatRouterProvider;

  /**
   * This provider yields a factory for thermostat sensor routers rather than a router, and unlike
   * every other field, get() resolves it eagerly.
   */
  private final Provider<ThermostatSensorRouter.Factory> thermostatSensorRouterProvider;

  private final Provider<CameraRouter> cameraRouterProvider;

  private final Provider<SwitchRouter> switchRouterProvider;

  private final Provider<WirelessSwitchRouter> wirelessSwitchRouterProvider;

  private final Provider<FanSpeedSwitchRouter> fanSpeedSwitchRouterProvider;

  private final Provider<RemoteRouter> remoteRouterProvider;

  private final Provider<MotionSensorRouter> motionSensorRouterProvider;

  private final Provider<CReachRouter> cReachRouterProvider;

  public CommissioningRouterFactory_Factory(Provider<LightRouter> lightRouterProvider,
      Provider<LightStripRouter> lightStripRouterProvider, Provider<PlugRouter> plugRouterProvider,
      Provider<ThermostatRouter> thermostatRouterProvider,
      Provider<ThermostatSensorRouter.Factory> thermostatSensorRouterProvider,
      Provider<CameraRouter> cameraRouterProvider, Provider<SwitchRouter> switchRouterProvider,
      Provider<WirelessSwitchRouter> wirelessSwitchRouterProvider,
      Provider<FanSpeedSwitchRouter> fanSpeedSwitchRouterProvider,
      Provider<RemoteRouter> remoteRouterProvider,
      Provider<MotionSensorRouter> motionSensorRouterProvider,
      Provider<CReachRouter> cReachRouterProvider) {
    this.lightRouterProvider = lightRouterProvider;
    this.lightStripRouterProvider = lightStripRouterProvider;
    this.plugRouterProvider = plugRouterProvider;
    this.thermostatRouterProvider = thermostatRouterProvider;
    this.thermostatSensorRouterProvider = thermostatSensorRouterProvider;
    this.cameraRouterProvider = cameraRouterProvider;
    this.switchRouterProvider = switchRouterProvider;
    this.wirelessSwitchRouterProvider = wirelessSwitchRouterProvider;
    this.fanSpeedSwitchRouterProvider = fanSpeedSwitchRouterProvider;
    this.remoteRouterProvider = remoteRouterProvider;
    this.motionSensorRouterProvider = motionSensorRouterProvider;
    this.cReachRouterProvider = cReachRouterProvider;
  }

  /**
   * Only thermostatSensorRouterProvider.get() runs here. For example, if cameraRouterProvider is a
   * CameraRouter_Factory, building this factory creates no CameraRouter, and its location and
   * Wi-Fi helpers are not requested until that provider's get() is called, possibly many times.
   */
  @Override
  public CommissioningRouterFactory get() {
    return newInstance(lightRouterProvider, lightStripRouterProvider, plugRouterProvider, thermostatRouterProvider, thermostatSensorRouterProvider.get(), cameraRouterProvider, switchRouterProvider, wirelessSwitchRouterProvider, fanSpeedSwitchRouterProvider, remoteRouterProvider, motionSensorRouterProvider, cReachRouterProvider);
  }

  /**
   * Mirrors the constructor and keeps even the thermostat sensor provider unresolved, so create
   * touches no dependency at all.
   */
  public static CommissioningRouterFactory_Factory create(Provider<LightRouter> lightRouterProvider,
      Provider<LightStripRouter> lightStripRouterProvider, Provider<PlugRouter> plugRouterProvider,
      Provider<ThermostatRouter> thermostatRouterProvider,
      Provider<ThermostatSensorRouter.Factory> thermostatSensorRouterProvider,
      Provider<CameraRouter> cameraRouterProvider, Provider<SwitchRouter> switchRouterProvider,
      Provider<WirelessSwitchRouter> wirelessSwitchRouterProvider,
      Provider<FanSpeedSwitchRouter> fanSpeedSwitchRouterProvider,
      Provider<RemoteRouter> remoteRouterProvider,
      Provider<MotionSensorRouter> motionSensorRouterProvider,
      Provider<CReachRouter> cReachRouterProvider) {
    return new CommissioningRouterFactory_Factory(lightRouterProvider, lightStripRouterProvider, plugRouterProvider, thermostatRouterProvider, thermostatSensorRouterProvider, cameraRouterProvider, switchRouterProvider, wirelessSwitchRouterProvider, fanSpeedSwitchRouterProvider, remoteRouterProvider, motionSensorRouterProvider, cReachRouterProvider);
  }

  /**
   * Takes the thermostat sensor factory as a resolved object and every other argument as a
   * Provider. All twelve pass to the CommissioningRouterFactory constructor in this order,
   * unchanged and without null checks, so a null provider only fails when something later calls
   * it.
   */
  public static CommissioningRouterFactory newInstance(Provider<LightRouter> lightRouterProvider,
      Provider<LightStripRouter> lightStripRouterProvider, Provider<PlugRouter> plugRouterProvider,
      Provider<ThermostatRouter> thermostatRouterProvider,
      ThermostatSensorRouter.Factory thermostatSensorRouterFactory,
      Provider<CameraRouter> cameraRouterProvider, Provider<SwitchRouter> switchRouterProvider,
      Provider<WirelessSwitchRouter> wirelessSwitchRouterProvider,
      Provider<FanSpeedSwitchRouter> fanSpeedSwitchRouterProvider,
      Provider<RemoteRouter> remoteRouterProvider,
      Provider<MotionSensorRouter> motionSensorRouterProvider,
      Provider<CReachRouter> cReachRouterProvider) {
    return new CommissioningRouterFactory(lightRouterProvider, lightStripRouterProvider, plugRouterProvider, thermostatRouterProvider, thermostatSensorRouterFactory, cameraRouterProvider, switchRouterProvider, wirelessSwitchRouterProvider, fanSpeedSwitchRouterProvider, remoteRouterProvider, motionSensorRouterProvider, cReachRouterProvider);
  }
}
