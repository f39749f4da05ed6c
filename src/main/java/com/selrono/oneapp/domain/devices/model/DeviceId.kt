/*
 * Sealed base for device identifiers, each exposing a string key.
 */
package com.selrono.oneapp.domain.devices.model

sealed class DeviceId {
    abstract val key: String
}
