package com.zalnorel.cbygekit.services.devices.model

/**
 * Id of a standalone (non-mesh) device, as the cloud names it; stored as TEXT.
 */
data class StandaloneDeviceId(val id: String) {
    override fun toString(): String = "StandaloneDeviceId($id)"
}
