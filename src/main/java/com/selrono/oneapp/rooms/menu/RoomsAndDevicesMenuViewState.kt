/*
 * Holds the menu's three independently loaded fields; each starts as Loading until its flow
 * delivers a success or an error.
 */
package com.selrono.oneapp.rooms.menu

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.rooms.Room

data class RoomsAndDevicesMenuViewState(
    val globalDevices: Async<List<Device>, Throwable> = Loading,
    val unassignedDevices: Async<List<Device>, Throwable> = Loading,
    val rooms: Async<List<Room>, Throwable> = Loading
) : BaseViewState
