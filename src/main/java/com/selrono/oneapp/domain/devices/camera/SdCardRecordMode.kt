/*
 * Two SD card recording modes: by event or continuous.
 */
package com.selrono.oneapp.domain.devices.camera

enum class SdCardRecordMode {
    ByEvent,
    Continuous
}
