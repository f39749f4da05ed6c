/*
 * The detection kinds a schedule can switch off through disabledEvents.
 */
package com.selrono.oneapp.domain.devices.camera

enum class DetectionType {
    Motion,
    Noise,
    People
}
