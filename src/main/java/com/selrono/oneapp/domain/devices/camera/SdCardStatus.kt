/*
 * SD card states; available() counts Normal and InsufficientSpace as usable.
 */
package com.selrono.oneapp.domain.devices.camera

enum class SdCardStatus {
    Normal,
    WrongFormat,
    InsufficientSpace,
    Formatting,
    NotInstalled;

    fun available() = this == Normal || this == InsufficientSpace
}
