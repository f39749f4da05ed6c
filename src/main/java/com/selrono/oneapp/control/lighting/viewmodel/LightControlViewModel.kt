/*
 * Drives a light control screen. On construction it subscribes to device updates that match the
 * filter and, when the filter is a device or group, to true images for the user's location; each
 * result is stored in the shared view state. Subclasses supply the power, brightness and color
 * commands, and the nested Factory chooses the scene or device variant and its starting state.
 */
package com.selrono.oneapp.control.lighting.viewmodel

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.control.lighting.LightControlTab
import com.selrono.oneapp.control.lighting.LightControlValues
import com.selrono.oneapp.domain.colors.AddColorFavoriteUseCase
import com.selrono.oneapp.domain.colors.ObserveColorFavoritesUseCase
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.images.trueimage.DeviceTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.GroupTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.ObserveTrueImagesUseCase
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.devicecontrol.getControlItemState
import com.selrono.oneapp.home.devicecontrol.getName
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This is base class for view models controlling [Device]s or [Scene]s that should respond to lighting color/brightness changes.
 */
abstract class LightControlViewModel(
    initialState: LightControlViewState,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val observeTrueImagesUseCase: ObserveTrueImagesUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    val filter: DeviceControlFilter
) : BaseViewModel<LightControlViewState, Any>(initialState) {

    /**
     * Both subscriptions start as soon as the object is built, so the state fills in without any
     * call from the screen; both run in viewModelScope and stop when it is cleared.
     */
    init {
        observeDevices()
        observeTrueImageSet()
    }

    /**
     * The favorites tab maps to no mode, so inputMode keeps its previous value. The RGB and HSV
     * tabs both map to the RGB mode because they edit the same kind of color.
     */
    fun updateFocusedTab(tab: LightControlTab) {
        val colorMode = when (tab) {
            LightControlTab.FAVORITES -> null
            LightControlTab.TUNABLE_WHITES -> ColorControlMode.CCT
            LightControlTab.RGB -> ColorControlMode.RGB
            LightControlTab.HSV -> ColorControlMode.RGB
        }

        colorMode?.let {
            updateState { state ->
                state.copy(
                    inputMode = colorMode
                )
            }
        }
    }

    /**
     * Subclasses supply these commands; this class only keeps the observed state up to date.
     */
    abstract fun togglePower()
    abstract fun updateBrightness(brightness: Int)
    abstract fun updateColor(color: Color)
    abstract fun updateColorAndBrightness(brightness: Int, color: Color)

    /**
     * These do nothing by default, so a subclass that needs them must override them.
     */
    open fun saveFavorite() {}
    open fun colorInteracted() {}

    /**
     * The catch sits before onEach, so it only handles errors from the device stream itself. After
     * an error it stores it in name and the flow ends, so no later device updates arrive. Each
     * emission rebuilds three states from one list: rgbState from devices that support color,
     * cctState from devices that support color temperature, and state from all matching devices.
     */
    private fun observeDevices() {
        observeDevicesUseCase.observe(
            ObserveDevicesUseCase.Params(predicate = filter.predicate)
        ).catch { error ->
            setState { state ->
                state.copy(
                    name = Complete.withError(error)
                )
            }
        }.onEach { devices ->
            setState { state ->
                state.copy(
                    name = Complete.withSuccess(devices.getName(filter)),
                    rgbState = devices.filter { device ->
                        device.supportsAll(Component.Color.Key)
                    }.getControlItemState(),
                    cctState = devices.filter { device ->
                        device.supportsAll(Component.ColorTemperature.Key)
                    }.getControlItemState(),
                    state = devices.getControlItemState(),
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The location is read once. A room filter produces no request, so trueImageSet keeps its
     * initial value. For a device or group, collect suspends this coroutine and every new image
     * set replaces the stored one until the stream ends or fails.
     */
    private fun observeTrueImageSet() {
        viewModelScope.launch {
            getUserLocationUseCase()
                .onSuccess { location ->
                    when (filter) {
                        is DeviceControlFilter.RoomFilter -> null
                        is DeviceControlFilter.DeviceFilter -> DeviceTrueImageRequest(filter.id, location.id)
                        is DeviceControlFilter.GroupFilter -> GroupTrueImageRequest(filter.roomId, filter.id, location.id)
                    }?.let { request ->
                        observeTrueImagesUseCase.observe(request)
                            .catch { exception ->
                                Timber.e(exception, "Failed to load true image set")
                                // A stream failure is stored in the state as well as logged, and
                                // updates stop after it.
                                setState { it.copy(trueImageSet = Complete.withError(exception)) }
                            }
                            .collect { imageSet ->
                                setState { it.copy(trueImageSet = Complete.withSuccess(imageSet)) }
                            }
                    }
                }
                .onFailure { error ->
                    Timber.e(error, "Failed to load true image set")
                    // If the location can't be read, no image stream is started and this error is
                    // kept in the state.
                    setState { it.copy(trueImageSet = Complete.withError(error)) }
                }
        }
    }

    /**
     * Holds the dependencies of both variants so callers pass only the per-screen arguments to
     * create.
     */
    class Factory @Inject constructor(
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val observeTrueImagesUseCase: ObserveTrueImagesUseCase,
        private val getUserLocationUseCase: GetUserLocationUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val addColorFavoriteUseCase: AddColorFavoriteUseCase,
        private val observeColorFavoritesUseCase: ObserveColorFavoritesUseCase,
        private val incrementReviewTriggerCounterUseCase: IncrementReviewTriggerCounterUseCase,
    ) {

        /**
         * Scene mode builds its state from initialValues. For example, a CCTColor with brightness
         * 40 gives isOn true, uses that color for both lightGroupColor and cct, and leaves rgb at
         * the default. A null value gives brightness 0, isOn false and lastOnBrightness 100.
         */
        fun create(filter: DeviceControlFilter, sceneMode: Boolean, initialValues: LightControlValues?): LightControlViewModel {
            return if (sceneMode) {
                SceneLightControlViewModel(
                    initialViewState = LightControlViewState(
                        brightness = initialValues?.brightness ?: 0,
                        lastOnBrightness = initialValues?.lastOnBrightness ?: 100,
                        isOn = (initialValues?.brightness ?: 0) > 0,
                        lightGroupColor = initialValues?.color ?: LightControlViewState.DEFAULT_RGB_COLOR,
                        rgb = (initialValues?.color as? RGBColor) ?: LightControlViewState.DEFAULT_RGB_COLOR,
                        cct = (initialValues?.color as? CCTColor) ?: CCTColor.COOLEST
                    ),
                    observeDevicesUseCase = observeDevicesUseCase,
                    observeTrueImagesUseCase = observeTrueImagesUseCase,
                    getUserLocationUseCase = getUserLocationUseCase,
                    filter = filter
                )
            } else {
                // Device mode ignores initialValues and starts from a default state. It gets the
                // command, favorites and review-counter use cases, which the scene variant doesn't
                // receive.
                return DeviceLightControlViewModel(
                    initialState = LightControlViewState(),
                    observeDevicesUseCase = observeDevicesUseCase,
                    observeTrueImagesUseCase = observeTrueImagesUseCase,
                    getUserLocationUseCase = getUserLocationUseCase,
                    sendDeviceCommandUseCase = sendDeviceCommandUseCase,
                    addColorFavoriteUseCase,
                    observeColorFavoritesUseCase,
                    incrementReviewTriggerCounterUseCase,
                    filter = filter
                )
            }
        }
    }
}
