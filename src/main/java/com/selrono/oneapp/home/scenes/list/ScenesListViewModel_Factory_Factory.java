/*
 * Dagger factory that produces ScenesListViewModel.Factory objects from eight use case providers
 * covering scenes, devices, user location, images, scene deletion and execution, user permissions
 * and out-of-home state. The constructor only stores the providers; nothing is resolved until get
 * is called. Then every provider is asked for a value and the eight results are passed, in
 * constructor order, through newInstance to the Factory constructor. The static create and
 * newInstance methods give callers a way to build the factory, or the Factory itself, without
 * calling a constructor directly.
 */
package com.selrono.oneapp.home.scenes.list;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.ObserveOutOfHomeUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.scenes.DeleteSceneUseCase;
import com.selrono.oneapp.domain.scenes.ExecuteSceneUseCase;
import com.selrono.oneapp.domain.scenes.ObserveScenesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenesListViewModel_Factory_Factory implements Factory<ScenesListViewModel.Factory> {
  /**
   * Providers are kept in the same order as the parameters of the ScenesListViewModel.Factory
   * constructor, which is the order get passes them along.
   */
  private final Provider<ObserveScenesUseCase> observeScenesUseCaseProvider;

  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider;

  private final Provider<ObserveImageUseCase> observeImageUseCaseProvider;

  private final Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider;

  private final Provider<ExecuteSceneUseCase> executeSceneUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  private final Provider<ObserveOutOfHomeUseCase> observeOutOfHomeUseCaseProvider;

  /**
   * Stores the providers without calling them, so building this factory costs nothing until the
   * first get.
   */
  public ScenesListViewModel_Factory_Factory(
      Provider<ObserveScenesUseCase> observeScenesUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider,
      Provider<ExecuteSceneUseCase> executeSceneUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveOutOfHomeUseCase> observeOutOfHomeUseCaseProvider) {
    this.observeScenesUseCaseProvider = observeScenesUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.observeUserLocationUseCaseProvider = observeUserLocationUseCaseProvider;
    this.observeImageUseCaseProvider = observeImageUseCaseProvider;
    this.deleteSceneUseCaseProvider = deleteSceneUseCaseProvider;
    this.executeSceneUseCaseProvider = executeSceneUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
    this.observeOutOfHomeUseCaseProvider = observeOutOfHomeUseCaseProvider;
  }

  @Override
  public ScenesListViewModel.Factory get() {
    // Each call resolves all eight providers in field order and builds a new Factory; if any
    // provider throws, the Factory is never constructed, and providers earlier in the list may
    // already have been called.
    return newInstance(observeScenesUseCaseProvider.get(), observeDevicesUseCaseProvider.get(), observeUserLocationUseCaseProvider.get(), observeImageUseCaseProvider.get(), deleteSceneUseCaseProvider.get(), executeSceneUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get(), observeOutOfHomeUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; the caller supplies the eight providers in the same
   * order.
   */
  public static ScenesListViewModel_Factory_Factory create(
      Provider<ObserveScenesUseCase> observeScenesUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider,
      Provider<ExecuteSceneUseCase> executeSceneUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveOutOfHomeUseCase> observeOutOfHomeUseCaseProvider) {
    return new ScenesListViewModel_Factory_Factory(observeScenesUseCaseProvider, observeDevicesUseCaseProvider, observeUserLocationUseCaseProvider, observeImageUseCaseProvider, deleteSceneUseCaseProvider, executeSceneUseCaseProvider, observeUserPermissionsUseCaseProvider, observeOutOfHomeUseCaseProvider);
  }

  /**
   * Builds the Factory from ready values instead of providers. Because all eight parameter types
   * differ, putting an argument in the wrong place fails compilation instead of silently wiring
   * the wrong use case.
   */
  public static ScenesListViewModel.Factory newInstance(ObserveScenesUseCase observeScenesUseCase,
      ObserveDevicesUseCase observeDevicesUseCase,
      ObserveUserLocationUseCase observeUserLocationUseCase,
      ObserveImageUseCase observeImageUseCase, DeleteSceneUseCase deleteSceneUseCase,
      ExecuteSceneUseCase executeSceneUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase,
      ObserveOutOfHomeUseCase observeOutOfHomeUseCase) {
    // Passes the use cases straight to the Factory constructor in parameter order, with no null
    // checks of its own.
    return new ScenesListViewModel.Factory(observeScenesUseCase, observeDevicesUseCase, observeUserLocationUseCase, observeImageUseCase, deleteSceneUseCase, executeSceneUseCase, observeUserPermissionsUseCase, observeOutOfHomeUseCase);
  }
}
