/*
 * Sealed base for picker rows, so both row kinds expose a selected flag.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

sealed class DetectionTypePickerListItem(
    open val selected: Boolean
)
