/*
 * Converts GE location shares one-to-one into domain LocationShare values and keeps the input
 * order. Ids become strings, and each share state goes through the injected state mapper.
 */
package com.selrono.oneapp.data.locations.ge

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.LocationShareAdmin

import javax.inject.Inject

class GELocationShareListToLocationShareListMapper @Inject constructor(
    private val locationShareStateMapper: GELocationShareStateToLocationShareStateMapper
) : Mapper<List<GELocationShare>, List<LocationShare>> {

    override suspend fun map(from: List<GELocationShare>): List<LocationShare> {
        // There is exactly one output entry per input share, so an empty list maps to an empty
        // list.
        return from.map { locationShare ->
            val location = Location(
                id = locationShare.location.id.toString(),
                name = locationShare.location.name
            )

            // The sending user (fromUser) becomes the share's admin; toUser is not carried into
            // the result.
            val fromUser = LocationShareAdmin(
                id = locationShare.fromUser.id.toString(),
                name = locationShare.fromUser.name,
                email = locationShare.fromUser.email
            )

            // Calling the suspend map is allowed here because List.map is inline, so the lambda
            // runs inside this suspend function.
            val locationShareState = locationShareStateMapper.map(locationShare.state)
            LocationShare(
                location = location,
                admin = fromUser,
                state = locationShareState
            )
        }
    }
}
