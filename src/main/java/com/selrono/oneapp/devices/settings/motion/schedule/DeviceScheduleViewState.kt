/*
 * Holds the schedule rows shown on screen; the list is empty until the first device arrives.
 */
package com.selrono.oneapp.devices.settings.motion.schedule

import com.selrono.oneapp.BaseViewState

data class DeviceScheduleViewState(
        val items: List<MotionSensorScheduleListItem> = emptyList()
) : BaseViewState
