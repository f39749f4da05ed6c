/*
 * Holds the edit screen's state as two separately loaded Async values, both starting
 * Uninitialized; a loaded image may be null.
 */
package com.selrono.oneapp.users.edit

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.users.LocationUser

data class EditLocationUserViewState(
        val locationUser: Async<LocationUser, Throwable> = Uninitialized,
        val userImage: Async<Image?, Throwable> = Uninitialized
): BaseViewState
