/*
 * Holds the screen state as two asynchronous results, a location and a device classification, each
 * failing with a Throwable and starting as Loading.
 */
package com.selrono.oneapp.devices.hub

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.locations.Location

data class DeleteHubInstructionsViewState(
    val location: Async<Location, Throwable> = Loading,
    val classification: Async<DeviceClassification, Throwable> = Loading
) : BaseViewState
