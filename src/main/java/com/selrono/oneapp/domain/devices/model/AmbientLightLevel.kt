/*
 * Three ambient light levels: Any, Average and Bright.
 */
package com.selrono.oneapp.domain.devices.model

enum class AmbientLightLevel {
    Any,
    Average,
    Bright
}
