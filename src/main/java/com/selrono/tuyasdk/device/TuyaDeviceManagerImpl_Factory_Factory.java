/*
 * Assembles TuyaDeviceManagerImpl.Factory objects from eight collaborator factories: the device
 * API, device controller, cloud controller, timer, notification, connection manager, playback and
 * firmware factories. The constructor only stores a Provider for each, and get() resolves all
 * eight, left to right in parameter order, before calling newInstance, which forwards them
 * positionally to the TuyaDeviceManagerImpl.Factory constructor. create() is the static entry
 * point that wraps the providers, and newInstance can be called directly when the eight factories
 * are already built.
 */
package com.selrono.tuyasdk.device;

import com.selrono.tuyasdk.firmware.TuyaFirmwareManagerImpl;
import com.selrono.tuyasdk.playback.TuyaPlaybackManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaDeviceManagerImpl_Factory_Factory implements Factory<TuyaDeviceManagerImpl.Factory> {
  /**
   * One Provider per collaborator factory; each is read only inside get().
   */
  private final Provider<TuyaDeviceApiImpl.Factory> deviceApiFactoryProvider;

  private final Provider<TuyaDeviceControllerImpl.Factory> deviceControllerFactoryProvider;

  private final Provider<TuyaDeviceCloudControllerImpl.Factory> deviceCloudControllerFactoryProvider;

  private final Provider<TuyaTimerControllerImpl.Factory> timerControllerFactoryProvider;

  private final Provider<TuyaNotificationControllerImpl.Factory> notificationControllerFactoryProvider;

  private final Provider<TuyaDeviceConnectionManagerImpl.Factory> deviceConnectionManagerFactoryProvider;

  private final Provider<TuyaPlaybackManagerImpl.Factory> playbackManagerFactoryProvider;

  private final Provider<TuyaFirmwareManagerImpl.Factory> firmwareManagerFactoryProvider;

  /**
   * Holds the providers without calling them, so no collaborator factory is built until get()
   * runs; a failing provider therefore surfaces at get() time, not here.
   */
  public TuyaDeviceManagerImpl_Factory_Factory(
      Provider<TuyaDeviceApiImpl.Factory> deviceApiFactoryProvider,
      Provider<TuyaDeviceControllerImpl.Factory> deviceControllerFactoryProvider,
      Provider<TuyaDeviceCloudControllerImpl.Factory> deviceCloudControllerFactoryProvider,
      Provider<TuyaTimerControllerImpl.Factory> timerControllerFactoryProvider,
      Provider<TuyaNotificationControllerImpl.Factory> notificationControllerFactoryProvider,
      Provider<TuyaDeviceConnectionManagerImpl.Factory> deviceConnectionManagerFactoryProvider,
      Provider<TuyaPlaybackManagerImpl.Factory> playbackManagerFactoryProvider,
      Provider<TuyaFirmwareManagerImpl.Factory> firmwareManagerFactoryProvider) {
    this.deviceApiFactoryProvider = deviceApiFactoryProvider;
    this.deviceControllerFactoryProvider = deviceControllerFactoryProvider;
    this.deviceCloudControllerFactoryProvider = deviceCloudControllerFactoryProvider;
    this.timerControllerFactoryProvider = timerControllerFactoryProvider;
    this.notificationControllerFactoryProvider = notificationControllerFactoryProvider;
    this.deviceConnectionManagerFactoryProvider = deviceConnectionManagerFactoryProvider;
    this.playbackManagerFactoryProvider = playbackManagerFactoryProvider;
    this.firmwareManagerFactoryProvider = firmwareManagerFactoryProvider;
  }

  @Override
  public TuyaDeviceManagerImpl.Factory get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // listed; each call yields a new TuyaDeviceManagerImpl.Factory, and whether the collaborator
    // factories inside it are shared depends on how each provider is bound.
    return newInstance(deviceApiFactoryProvider.get(), deviceControllerFactoryProvider.get(), deviceCloudControllerFactoryProvider.get(), timerControllerFactoryProvider.get(), notificationControllerFactoryProvider.get(), deviceConnectionManagerFactoryProvider.get(), playbackManagerFactoryProvider.get(), firmwareManagerFactoryProvider.get());
  }

  public static TuyaDeviceManagerImpl_Factory_Factory create(
      Provider<TuyaDeviceApiImpl.Factory> deviceApiFactoryProvider,
      Provider<TuyaDeviceControllerImpl.Factory> deviceControllerFactoryProvider,
      Provider<TuyaDeviceCloudControllerImpl.Factory> deviceCloudControllerFactoryProvider,
      Provider<TuyaTimerControllerImpl.Factory> timerControllerFactoryProvider,
      Provider<TuyaNotificationControllerImpl.Factory> notificationControllerFactoryProvider,
      Provider<TuyaDeviceConnectionManagerImpl.Factory> deviceConnectionManagerFactoryProvider,
      Provider<TuyaPlaybackManagerImpl.Factory> playbackManagerFactoryProvider,
      Provider<TuyaFirmwareManagerImpl.Factory> firmwareManagerFactoryProvider) {
    return new TuyaDeviceManagerImpl_Factory_Factory(deviceApiFactoryProvider, deviceControllerFactoryProvider, deviceCloudControllerFactoryProvider, timerControllerFactoryProvider, notificationControllerFactoryProvider, deviceConnectionManagerFactoryProvider, playbackManagerFactoryProvider, firmwareManagerFactoryProvider);
  }

  /**
   * The eight parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of wiring one collaborator into another's slot; adding a collaborator means extending
   * the fields, constructor, get(), create() and this method together.
   */
  public static TuyaDeviceManagerImpl.Factory newInstance(
      TuyaDeviceApiImpl.Factory deviceApiFactory,
      TuyaDeviceControllerImpl.Factory deviceControllerFactory,
      TuyaDeviceCloudControllerImpl.Factory deviceCloudControllerFactory,
      TuyaTimerControllerImpl.Factory timerControllerFactory,
      TuyaNotificationControllerImpl.Factory notificationControllerFactory,
      TuyaDeviceConnectionManagerImpl.Factory deviceConnectionManagerFactory,
      TuyaPlaybackManagerImpl.Factory playbackManagerFactory,
      TuyaFirmwareManagerImpl.Factory firmwareManagerFactory) {
    return new TuyaDeviceManagerImpl.Factory(deviceApiFactory, deviceControllerFactory, deviceCloudControllerFactory, timerControllerFactory, notificationControllerFactory, deviceConnectionManagerFactory, playbackManagerFactory, firmwareManagerFactory);
  }
}
