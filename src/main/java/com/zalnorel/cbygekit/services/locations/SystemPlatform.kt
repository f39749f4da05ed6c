/*
 * Serializable platform description whose fields are readable only within the module.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

/**
 * Only version lacks the "NA" default, so decoding input without it fails.
 */
@Serializable
data class SystemPlatform(
    internal val os: String = "NA",
    internal val machine: String = "NA",
    internal val model: String = "NA",
    internal val localizedModel: String = "NA",
    internal val version: String,
)
