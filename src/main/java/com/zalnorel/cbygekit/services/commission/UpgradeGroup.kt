/*
 * Serializable named group holding a list of integer device ids, written under the short keys n
 * and d.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpgradeGroup(
    @SerialName("n")
    val name: String,
    @SerialName("d")
    val deviceIdsList: List<Int>
)
