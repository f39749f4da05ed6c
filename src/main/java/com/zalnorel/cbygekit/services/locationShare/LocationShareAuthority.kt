/*
 * Lists the access levels a location share can hold, written to JSON as R, W and RW.
 */
package com.zalnorel.cbygekit.services.locationShare

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LocationShareAuthority {
    @SerialName("R")
    READ,
    @SerialName("W")
    WRITE,
    @SerialName("RW")
    READ_WRITE
}
