/*
 * State of the user editing screen: the user, their image and their permissions each load
 * separately as Async values starting Uninitialized, with a nullable image result, while
 * userImageUploading tracks an upload in progress.
 */
package com.selrono.oneapp.users.edit

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.users.User

data class EditUserViewState(
    val currentUser: Async<User, Throwable> = Uninitialized,
    val userImage: Async<Image?, Throwable> = Uninitialized,
    val currentUserPermissions: Async<Permissions, Throwable> = Uninitialized,
    val userImageUploading: Boolean = false
) : BaseViewState
