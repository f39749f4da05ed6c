/*
 * Pairs a user's id, email and name with their location-sharing permissions and share state.
 */
package com.selrono.oneapp.domain.users

import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.locations.Permissions

data class LocationUser(
    val id: String,
    val email: String,
    val name: String,
    val permissions: Permissions,
    val state: LocationShareState
)
