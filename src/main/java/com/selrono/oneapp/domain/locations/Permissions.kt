package com.selrono.oneapp.domain.locations

/**
 * What a user may do at a Location; without a known role the user is a guest.
 */
data class Permissions(val role: UserRole = UserRole.Guest)
