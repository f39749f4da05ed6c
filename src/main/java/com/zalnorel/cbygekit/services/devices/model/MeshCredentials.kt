/*
 * Groups meshName and meshPass with a longTermKey that may be null.
 */
package com.zalnorel.cbygekit.services.devices.model

data class MeshCredentials(
    val meshName: String,
    val meshPass: String,
    val longTermKey: UByteArray?,
)
