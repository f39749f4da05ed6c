/*
 * The two outcomes of saving a captured wiring photo, each sent once.
 */
package com.selrono.oneapp.commissioning.thermostat

sealed class CommissioningCaptureWiringPhotoViewMessage {
    object ImageSaved : CommissioningCaptureWiringPhotoViewMessage()
    object ImageNotSaved : CommissioningCaptureWiringPhotoViewMessage()
}
