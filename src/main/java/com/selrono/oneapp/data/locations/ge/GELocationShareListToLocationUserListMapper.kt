/*
 * Flattens GE location shares into domain LocationUser entries. Each share yields its sender as an
 * Admin and its recipient as a Guest, and both carry the share's mapped state.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locationShare.LocationShare
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.users.LocationUser

import javax.inject.Inject

class GELocationShareListToLocationUserListMapper @Inject constructor(
    private val locationShareStateMapper: GELocationShareStateToLocationShareStateMapper
) : Mapper<List<GELocationShare>, List<LocationUser>> {

    override suspend fun map(from: List<GELocationShare>): List<LocationUser> {
        // The state is mapped separately in each pass, so the state mapper runs twice per share.
        val admins = from.map { locationShare ->
            val locationShareState = locationShareStateMapper.map(locationShare.state)
            mapUser(
                from = locationShare.fromUser,
                permissions = Permissions(role = UserRole.Admin),
                state = locationShareState
            )
        }

        val users = from.map { locationShare ->
            val locationShareState = locationShareStateMapper.map(locationShare.state)
            mapUser(
                from = locationShare.toUser,
                permissions = Permissions(role = UserRole.Guest),
                state = locationShareState
            )
        }

        // Admins come first, then guests, each in input order; for shares [A→B, A→C] the result is
        // [A admin, A admin, B guest, C guest], with no deduplication.
        return admins + users
    }

    /**
     * Builds one LocationUser from a share user and converts its id to a string.
     */
    private fun mapUser(
        from: LocationShare.User,
        permissions: Permissions,
        state: LocationShareState
    ): LocationUser {
        return LocationUser(
            id = from.id.toString(),
            email = from.email,
            name = from.name,
            permissions = permissions,
            state = state
        )
    }
}
