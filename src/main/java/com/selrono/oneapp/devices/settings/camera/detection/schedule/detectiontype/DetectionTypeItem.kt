/*
 * List row for one detection type and whether it is checked.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import com.selrono.oneapp.domain.devices.camera.DetectionType

data class DetectionTypeItem(
    override val selected: Boolean,
    val type: DetectionType
): DetectionTypePickerListItem(selected)
