/*
 * Holds the users screen state as four Async values that load independently and each start
 * Uninitialized; a successful user image result may still hold null.
 */
package com.selrono.oneapp.users

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.users.User

data class UsersViewState(
    val currentUser: Async<User, Throwable> = Uninitialized,
    val userImage: Async<Image?, Throwable> = Uninitialized,
    val currentUserPermissions: Async<Permissions, Throwable> = Uninitialized,
    val locationUserListItems:Async<List<LocationUserListItem>, Throwable> = Uninitialized
) : BaseViewState
