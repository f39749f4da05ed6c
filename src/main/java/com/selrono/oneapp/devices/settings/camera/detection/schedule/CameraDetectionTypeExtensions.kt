/*
 * Turns a set of detection types into one display label: the none string for an empty set, the all
 * string for a full set, or else localized names sorted and joined with commas.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.content.Context
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.camera.DetectionType

fun Set<DetectionType>.toFormattedString(context: Context) = when {
    this.isEmpty() -> context.getString(R.string.none)
    // Sorting uses the localized text, so the order of names follows the app's language.
    this.hasAllTypes -> context.getString(R.string.all)
    else -> map {
        context.getString(
            when (it) {
                DetectionType.People -> R.string.people
                DetectionType.Motion -> R.string.motion
                DetectionType.Noise -> R.string.noise
            }
        )
    }
        .sorted()
        .joinToString(", ")
}

// True when the set contains every detection type.
val Set<DetectionType>.hasAllTypes: Boolean
    get() = size == DetectionType.values().size
