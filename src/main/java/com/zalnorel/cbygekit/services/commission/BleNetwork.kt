/*
 * Holds a network name and password, serialized under the short keys "n" and "p".
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BleNetwork(
    @SerialName("n") val name: String,
    @SerialName("p") val password: String
)
