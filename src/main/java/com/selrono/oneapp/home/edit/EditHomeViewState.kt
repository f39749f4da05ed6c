/*
 * Holds the edit-home screen's state: the location, its optional image and the permissions, each
 * an async result that starts as Uninitialized.
 */
package com.selrono.oneapp.home.edit

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.Permissions

data class EditHomeViewState (
        val location: Async<Location, Throwable> = Uninitialized,
        val locationImage: Async<Image?, Throwable> = Uninitialized,
        val permissions: Async<Permissions, Throwable> = Uninitialized
) : BaseViewState
