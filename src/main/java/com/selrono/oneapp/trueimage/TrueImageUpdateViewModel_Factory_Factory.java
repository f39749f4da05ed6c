/*
 * Builds TrueImageUpdateViewModel.Factory objects for Dagger from six dependencies: three use
 * cases for devices, image updates and user location, plus a file helper, a bitmap crop helper and
 * dispatchers. get() resolves all six providers and hands them to newInstance. newInstance
 * forwards them by position to the Factory constructor. The parameter order across the
 * constructor, create, get and newInstance must stay matched. The resulting Factory is the type
 * that the three TrueImage fragment injectors store.
 */
package com.selrono.oneapp.trueimage;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.data.images.util.FileHelper;
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.images.trueimage.UpdateTrueImageUseCase;
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase;
import com.selrono.oneapp.elements.cropper.BitmapCropHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrueImageUpdateViewModel_Factory_Factory implements Factory<TrueImageUpdateViewModel.Factory> {
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<UpdateTrueImageUseCase> updateTrueImageUseCaseProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<BitmapCropHelper> cropHelperProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  // Only stores the six providers. No dependency is resolved during construction.
  public TrueImageUpdateViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<UpdateTrueImageUseCase> updateTrueImageUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<FileHelper> fileHelperProvider, Provider<BitmapCropHelper> cropHelperProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.updateTrueImageUseCaseProvider = updateTrueImageUseCaseProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.cropHelperProvider = cropHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TrueImageUpdateViewModel.Factory get() {
    // Providers are resolved left to right on every call, and a new Factory is built each time. If
    // one provider throws, the later ones are not asked and no Factory is returned.
    return newInstance(observeDevicesUseCaseProvider.get(), updateTrueImageUseCaseProvider.get(), getUserLocationUseCaseProvider.get(), fileHelperProvider.get(), cropHelperProvider.get(), dispatchersProvider.get());
  }

  // create wraps the providers the same way the constructor does and resolves nothing.
  public static TrueImageUpdateViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<UpdateTrueImageUseCase> updateTrueImageUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<FileHelper> fileHelperProvider, Provider<BitmapCropHelper> cropHelperProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new TrueImageUpdateViewModel_Factory_Factory(observeDevicesUseCaseProvider, updateTrueImageUseCaseProvider, getUserLocationUseCaseProvider, fileHelperProvider, cropHelperProvider, dispatchersProvider);
  }

  // Lets code that already holds all six dependencies build a Factory directly. Each call returns
  // a separate instance.
  public static TrueImageUpdateViewModel.Factory newInstance(
      ObserveDevicesUseCase observeDevicesUseCase, UpdateTrueImageUseCase updateTrueImageUseCase,
      GetUserLocationUseCase getUserLocationUseCase, FileHelper fileHelper,
      BitmapCropHelper cropHelper, AppDispatchers dispatchers) {
    return new TrueImageUpdateViewModel.Factory(observeDevicesUseCase, updateTrueImageUseCase, getUserLocationUseCase, fileHelper, cropHelper, dispatchers);
  }
}
