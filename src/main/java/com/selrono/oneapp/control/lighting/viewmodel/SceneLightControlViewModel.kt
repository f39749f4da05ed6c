/*
 * Edits the shared light control view state for a scene, where every action passes a modified copy
 * of the current LightControlViewState to updateState. Color changes write both the group color
 * and the matching RGB or CCT slot, and brightness alone decides isOn. Power toggling swaps
 * brightness with lastOnBrightness.
 */
package com.selrono.oneapp.control.lighting.viewmodel

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.images.trueimage.ObserveTrueImagesUseCase
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

class SceneLightControlViewModel(
    initialViewState: LightControlViewState,
    observeDevicesUseCase: ObserveDevicesUseCase,
    observeTrueImagesUseCase: ObserveTrueImagesUseCase,
    getUserLocationUseCase: GetUserLocationUseCase,
    filter: DeviceControlFilter
) : LightControlViewModel(
    initialViewState,
    observeDevicesUseCase,
    observeTrueImagesUseCase,
    getUserLocationUseCase,
    filter
) {

    override fun updateColor(color: Color) {
        updateState { viewState ->
            when (color) {
                is RGBColor -> viewState.copy(
                    lightGroupColor = color,
                    rgb = color
                )
                is CCTColor -> viewState.copy(
                    lightGroupColor = color,
                    cct = color
                )
            }
        }
    }

    /**
     * Any brightness of zero or below counts as off.
     */
    override fun updateBrightness(brightness: Int) {
        updateState { viewState ->
            viewState.copy(
                isOn = brightness > 0,
                brightness = brightness
            )
        }
    }

    /**
     * Runs as two separate state updates, color first and brightness second.
     */
    override fun updateColorAndBrightness(brightness: Int, color: Color) {
        updateColor(color)
        updateBrightness(brightness)
    }

    override fun togglePower() {
        // Remember the current brightness when turning off so turning on restores it.
        updateState {
            // Every field reads the old state, so on at brightness 60 with lastOnBrightness 100
            // becomes off at 0 remembering 60, and toggling again turns on at 60.
            it.copy(
                isOn = !it.isOn,
                brightness = if (it.isOn) 0 else it.lastOnBrightness,
                lastOnBrightness = if (it.isOn) it.brightness else it.lastOnBrightness
            )
        }
    }
}
