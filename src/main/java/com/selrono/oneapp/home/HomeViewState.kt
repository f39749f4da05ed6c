/*
 * Groups five separately loaded results (location, its image, user role, firmware-update flag and
 * device mode) into one immutable state object.
 */
package com.selrono.oneapp.home

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.UserRole

/**
 * Every field defaults to Uninitialized, so a default instance means nothing has loaded yet.
 * locationImage may finish with a null Image, which is distinct from a failure.
 */
data class HomeViewState(
    val location: Async<Location, Throwable> = Uninitialized,
    val locationImage: Async<Image?, Throwable> = Uninitialized,
    val userRole: Async<UserRole, Throwable> = Uninitialized,
    val hasFirmwareUpdates: Async<Boolean, Throwable> = Uninitialized,
    val deviceMode: Async<HomeDeviceMode, Throwable> = Uninitialized,
) : BaseViewState
