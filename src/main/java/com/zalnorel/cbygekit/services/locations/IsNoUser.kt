package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.services.user.UserState

/** returns true if the [UserState] is [UserState.NoUser] */
internal fun isNoUser(userState: UserState): Boolean {
    // Only NoUser matches; any other UserState gives false.
    return userState is UserState.NoUser
}
