/*
 * Wraps an integer location id; toString prints it as LocationId(n).
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

@Serializable
data class LocationId(val value: Int) {
    override fun toString(): String = "LocationId($value)"
}
