/*
 * Supplies CameraPlaybackViewModel.Factory objects to Dagger from five dependencies: device
 * observation and commands, camera clip observation and paged fetching, and sensor orientation
 * tracking. The constructor stores the five providers unresolved. get() resolves each one once and
 * passes the results to newInstance, which invokes the nested Factory constructor in the same
 * argument order. create() mirrors the constructor as a static method.
 */
package com.selrono.oneapp.camera.playback;

import com.selrono.oneapp.domain.clips.FetchCameraClipsPageUseCase;
import com.selrono.oneapp.domain.clips.ObserveCameraClipsUseCase;
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.elements.SensorOrientationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPlaybackViewModel_Factory_Factory implements Factory<CameraPlaybackViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<ObserveCameraClipsUseCase> observeCameraClipsUseCaseProvider;

  private final Provider<FetchCameraClipsPageUseCase> fetchCameraClipsPageUseCaseProvider;

  private final Provider<SensorOrientationTracker> sensorOrientationTrackerProvider;

  public CameraPlaybackViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveCameraClipsUseCase> observeCameraClipsUseCaseProvider,
      Provider<FetchCameraClipsPageUseCase> fetchCameraClipsPageUseCaseProvider,
      Provider<SensorOrientationTracker> sensorOrientationTrackerProvider) {
    // Only references are kept here; no provider is queried until get() runs.
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.observeCameraClipsUseCaseProvider = observeCameraClipsUseCaseProvider;
    this.fetchCameraClipsPageUseCaseProvider = fetchCameraClipsPageUseCaseProvider;
    this.sensorOrientationTrackerProvider = sensorOrientationTrackerProvider;
  }

  @Override
  public CameraPlaybackViewModel.Factory get() {
    // Each call resolves all five providers again, so a second get() builds a second Factory whose
    // dependencies are new or shared depending on provider scoping.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), observeCameraClipsUseCaseProvider.get(), fetchCameraClipsPageUseCaseProvider.get(), sensorOrientationTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the five providers in the same order.
   */
  public static CameraPlaybackViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveCameraClipsUseCase> observeCameraClipsUseCaseProvider,
      Provider<FetchCameraClipsPageUseCase> fetchCameraClipsPageUseCaseProvider,
      Provider<SensorOrientationTracker> sensorOrientationTrackerProvider) {
    return new CameraPlaybackViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, observeCameraClipsUseCaseProvider, fetchCameraClipsPageUseCaseProvider, sensorOrientationTrackerProvider);
  }

  /**
   * Can be called without Dagger when the five objects already exist; the arguments pass through
   * unchecked in constructor order.
   */
  public static CameraPlaybackViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase,
      ObserveCameraClipsUseCase observeCameraClipsUseCase,
      FetchCameraClipsPageUseCase fetchCameraClipsPageUseCase,
      SensorOrientationTracker sensorOrientationTracker) {
    // Constructs a new Factory on every call; this class keeps none.
    return new CameraPlaybackViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase, observeCameraClipsUseCase, fetchCameraClipsPageUseCase, sensorOrientationTracker);
  }
}
