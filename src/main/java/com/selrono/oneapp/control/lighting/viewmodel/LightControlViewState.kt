/*
 * Holds one immutable snapshot of a light control screen: the current color, brightness and
 * connection states, plus the name, favorites and image set that load asynchronously. The derived
 * values below are computed once from the constructor values. Because copy builds a new object,
 * they are recomputed on every change.
 */
package com.selrono.oneapp.control.lighting.viewmodel

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import com.selrono.oneapp.value
import com.selrono.oneapp.home.adapter.DeviceControlItem.State

data class LightControlViewState(
    val name: Async<String?, Throwable> = Loading,
    val inputMode: ColorControlMode? = null,
    val isOn: Boolean = false,
    val brightness: Int = 0,
    val lastOnBrightness: Int = 100,
    val lightGroupColor: Color = RGBColor.WHITE,
    val cct: CCTColor = CCTColor.COOLEST,
    val rgb: RGBColor = DEFAULT_RGB_COLOR,
    val colorFavorites: Async<List<Color>, Throwable> = Loading,
    val trueImageSet: Async<TrueImageSet?, Throwable> = Loading,
    val rgbState: State = State.Unknown,
    val cctState: State = State.Unknown,
    val state: State = State.Unknown
) : BaseViewState {

    /**
     * Picks the color being edited from inputMode. With no mode yet it falls back to plain white,
     * so the favorite and apply checks below then follow the RGB connection state.
     */
    val inputColor: Color = when (inputMode) {
        ColorControlMode.RGB -> rgb
        ColorControlMode.CCT -> cct
        null -> RGBColor.WHITE
    }

    val hasTrueImageSet: Boolean = trueImageSet.value != null

    val isRgbControlAvailable = rgbState == State.Connected || rgbState == State.PartiallyDisconnected

    val isCctControlAvailable = cctState == State.Connected || cctState == State.PartiallyDisconnected

    val isFavoriteAvailable = when (inputColor) {
        is RGBColor -> isRgbControlAvailable
        is CCTColor -> isCctControlAvailable
    }

    val isApplyToAvailable = when (inputColor) {
        is RGBColor -> isRgbControlAvailable
        is CCTColor -> isCctControlAvailable
    }

    companion object {
        val DEFAULT_RGB_COLOR = RGBColor(0, 108, 217)
    }
}
