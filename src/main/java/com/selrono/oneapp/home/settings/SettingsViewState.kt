/*
 * Holds the settings screen state: an entry list that is empty by default, plus the location and
 * its optional image, both starting Uninitialized.
 */
package com.selrono.oneapp.home.settings

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Location

data class SettingsViewState(
    val settings: List<SettingsItem> = listOf(),
    val location: Async<Location, Throwable> = Uninitialized,
    val locationImage: Async<Image?, Throwable> = Uninitialized
) : BaseViewState
