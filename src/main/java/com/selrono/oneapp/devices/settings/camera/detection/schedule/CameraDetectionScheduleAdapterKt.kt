/*
 * Builds the two text lines of a schedule row. The title joins the selected days and the time
 * range, and the description names the disabled events.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.content.Context
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.elements.daypicker.stringRes
import com.selrono.oneapp.elements.daypicker.toFormattedString
import com.selrono.oneapp.extensions.format

internal fun CameraDetectionSchedule.getTitle(context: Context): String {
    val daysTitle = selectedDays.let { days ->
        if (days.size == 1) {
            // A single selected day uses that day's own string, while two or more go through
            // toFormattedString.
            context.getString(days.first().stringRes)
        } else {
            days.toFormattedString(context)
        }
    }

    val timeTitle = if (allDay) {
        context.getString(R.string.all_day)
    } else {
        "${startTime.format(context)}-${endTime.format(context)}"
    }

    // Joined with one space, for example a day string plus "start-end", or the all-day string when
    // allDay is set.
    return "$daysTitle $timeTitle"
}

internal fun CameraDetectionSchedule.getDescription(context: Context): String {
    // When every event type is disabled, one all-events string stands in for the full list.
    return if (disabledEvents.hasAllTypes) {
        context.getString(R.string.all_events)
    } else {
        disabledEvents.toFormattedString(context)
    }
}
