/*
 * Maps users to display text: each role to its string resource, and a user to its name, or its
 * email if the name is blank.
 */
package com.selrono.oneapp.users

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.users.LocationUser

internal fun UserRole.getStringRes(): Int {
    return when (this) {
        UserRole.Admin -> R.string.admin
        UserRole.Guest -> R.string.guest
    }
}

internal fun LocationUser.getDisplayName(): String = if (name.isBlank()) email else name
