/*
 * Supplies CameraLiveViewViewModel.Factory objects to Dagger from eight dependencies: device
 * observation and commands, system permission status updates, preferred video quality reads and
 * writes, camera clip observation and paged fetching, and sensor orientation tracking. The
 * constructor only stores the eight providers. get() resolves all of them at call time and
 * forwards the results to newInstance, which calls the nested Factory constructor. create() is the
 * static form of the constructor, and newInstance can be called directly with ready objects to
 * skip the providers entirely.
 */
package com.selrono.oneapp.camera;

import com.selrono.oneapp.domain.clips.FetchCameraClipsPageUseCase;
import com.selrono.oneapp.domain.clips.ObserveCameraClipsUseCase;
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.devices.camera.ObservePreferredVideoQualityUseCase;
import com.selrono.oneapp.domain.devices.camera.UpdatePreferredVideoQualityUseCase;
import com.selrono.oneapp.domain.permission.UpdateSystemPermissionStatusUseCase;
import com.selrono.oneapp.elements.SensorOrientationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraLiveViewViewModel_Factory_Factory implements Factory<CameraLiveViewViewModel.Factory> {
  /**
   * The providers stay unresolved until get() runs, so creating this factory builds none of the
   * use cases.
   */
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<UpdateSystemPermissionStatusUseCase> updateSystemPermissionStatusUseCaseProvider;

  private final Provider<ObservePreferredVideoQualityUseCase> observePreferredVideoQualityUseCaseProvider;

  private final Provider<UpdatePreferredVideoQualityUseCase> updatePreferredVideoQualityUseCaseProvider;

  private final Provider<ObserveCameraClipsUseCase> observeCameraClipsUseCaseProvider;

  private final Provider<FetchCameraClipsPageUseCase> fetchCameraClipsPageUseCaseProvider;

  /**
   * Like the other providers, this one is read once per get() call and its result is not cached
   * here.
   */
  private final Provider<SensorOrientationTracker> sensorOrientationTrackerProvider;

  public CameraLiveViewViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<UpdateSystemPermissionStatusUseCase> updateSystemPermissionStatusUseCaseProvider,
      Provider<ObservePreferredVideoQualityUseCase> observePreferredVideoQualityUseCaseProvider,
      Provider<UpdatePreferredVideoQualityUseCase> updatePreferredVideoQualityUseCaseProvider,
      Provider<ObserveCameraClipsUseCase> observeCameraClipsUseCaseProvider,
      Provider<FetchCameraClipsPageUseCase> fetchCameraClipsPageUseCaseProvider,
      Provider<SensorOrientationTracker> sensorOrientationTrackerProvider) {
    // Each assignment only stores a provider; the constructor never calls get().
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.updateSystemPermissionStatusUseCaseProvider = updateSystemPermissionStatusUseCaseProvider;
    this.observePreferredVideoQualityUseCaseProvider = observePreferredVideoQualityUseCaseProvider;
    this.updatePreferredVideoQualityUseCaseProvider = updatePreferredVideoQualityUseCaseProvider;
    this.observeCameraClipsUseCaseProvider = observeCameraClipsUseCaseProvider;
    this.fetchCameraClipsPageUseCaseProvider = fetchCameraClipsPageUseCaseProvider;
    this.sensorOrientationTrackerProvider = sensorOrientationTrackerProvider;
  }

  @Override
  public CameraLiveViewViewModel.Factory get() {
    // The eight providers are resolved left to right in argument order, once each. With unscoped
    // providers, two get() calls produce two Factory objects holding separate use-case instances;
    // scoped providers would hand both calls the same instances.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), updateSystemPermissionStatusUseCaseProvider.get(), observePreferredVideoQualityUseCaseProvider.get(), updatePreferredVideoQualityUseCaseProvider.get(), observeCameraClipsUseCaseProvider.get(), fetchCameraClipsPageUseCaseProvider.get(), sensorOrientationTrackerProvider.get());
  }

  public static CameraLiveViewViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<UpdateSystemPermissionStatusUseCase> updateSystemPermissionStatusUseCaseProvider,
      Provider<ObservePreferredVideoQualityUseCase> observePreferredVideoQualityUseCaseProvider,
      Provider<UpdatePreferredVideoQualityUseCase> updatePreferredVideoQualityUseCaseProvider,
      Provider<ObserveCameraClipsUseCase> observeCameraClipsUseCaseProvider,
      Provider<FetchCameraClipsPageUseCase> fetchCameraClipsPageUseCaseProvider,
      Provider<SensorOrientationTracker> sensorOrientationTrackerProvider) {
    // Returns a new wrapper on each call, sharing the given providers by reference.
    return new CameraLiveViewViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, updateSystemPermissionStatusUseCaseProvider, observePreferredVideoQualityUseCaseProvider, updatePreferredVideoQualityUseCaseProvider, observeCameraClipsUseCaseProvider, fetchCameraClipsPageUseCaseProvider, sensorOrientationTrackerProvider);
  }

  /**
   * Passes its eight arguments straight through to the nested Factory constructor in the same
   * order and adds no checks, so null arguments reach that constructor unchanged.
   */
  public static CameraLiveViewViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase,
      UpdateSystemPermissionStatusUseCase updateSystemPermissionStatusUseCase,
      ObservePreferredVideoQualityUseCase observePreferredVideoQualityUseCase,
      UpdatePreferredVideoQualityUseCase updatePreferredVideoQualityUseCase,
      ObserveCameraClipsUseCase observeCameraClipsUseCase,
      FetchCameraClipsPageUseCase fetchCameraClipsPageUseCase,
      SensorOrientationTracker sensorOrientationTracker) {
    // Builds a new Factory object on each call; this class pools nothing.
    return new CameraLiveViewViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase, updateSystemPermissionStatusUseCase, observePreferredVideoQualityUseCase, updatePreferredVideoQualityUseCase, observeCameraClipsUseCase, fetchCameraClipsPageUseCase, sensorOrientationTracker);
  }
}
