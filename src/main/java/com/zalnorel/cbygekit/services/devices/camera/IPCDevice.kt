/*
 * Immutable camera record; as a non-data class, instances compare by reference.
 */
package com.zalnorel.cbygekit.services.devices.camera

class IPCDevice(
    val token: String,
    val uuid: String,
    val model: String,
    val tuyaDeviceId: String,
    val firmwareVersion: String
)
