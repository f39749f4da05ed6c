/*
 * Holds the load state of the screen's user list, which starts as Uninitialized.
 */
package com.selrono.oneapp.commissioning.camera.users

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized

data class CommissioningCameraUserAccessViewState(
    val locationUserListItems: Async<List<LocationCameraUserListItem>, Throwable> = Uninitialized
) : BaseViewState
