/*
 * Converts a GELocation into a domain Location by reading the id through its value property and
 * turning it into a string.
 */
package com.selrono.oneapp.data.locations.ge

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.locations.Location

import javax.inject.Inject

class GELocationToLocationMapper @Inject constructor() : Mapper<GELocation, Location> {

    override suspend fun map(from: GELocation): Location {
        return Location(
            id = from.id.value.toString(),
            name = from.name
        )
    }
}
