/*
 * Holds the app's identity fields for serialization; only version must be given, and build,
 * bundleID and name default to "NA".
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

@Serializable
data class SystemApp(
        internal val build: String = "NA",
        internal val bundleID: String = "NA",
        internal val name: String = "NA",
        internal val version: String)
