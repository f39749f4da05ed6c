/*
 * Parcelable arguments for the light control graph. The capability flags choose which tabs and
 * preview appear, sceneMode changes the toolbar, requestKey names the result, and initialValues go
 * to the view model.
 */
package com.selrono.oneapp.control.lighting

import android.os.Parcelable
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightControlSettings(
    val hasFullColor: Boolean,
    val hasKelvin: Boolean,
    val hasTrueImage: Boolean,
    val filter: DeviceControlFilter,
    val selectedTab: LightControlTab? = null,
    val sceneMode: Boolean = false,
    val requestKey: String? = null,
    val initialValues: LightControlValues? = null
) : Parcelable
