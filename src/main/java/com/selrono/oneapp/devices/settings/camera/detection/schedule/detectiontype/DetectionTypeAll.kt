/*
 * List row for the select-all entry, carrying its checked flag.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

data class DetectionTypeAll(
    override val selected: Boolean
): DetectionTypePickerListItem(selected)
