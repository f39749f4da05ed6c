/*
 * Gives each camera enum value a string resource for display, with a full and a short label for
 * video quality. Each when is an expression over an enum, so a new constant fails to compile until
 * it is mapped.
 */
package com.selrono.oneapp.devices.settings.camera

import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.VideoQuality

@get:StringRes
val IrNightVision.nameRes
    get() = when(this) {
        IrNightVision.Auto -> R.string.auto
        IrNightVision.Off -> R.string.off
        IrNightVision.On -> R.string.on
    }

@get:StringRes
val VideoQuality.nameRes
    get() = when(this) {
        VideoQuality.Sd -> R.string.quality_sd
        VideoQuality.Hd -> R.string.quality_hd
    }

@get:StringRes
val VideoQuality.shortNameRes
    get() = when(this) {
        VideoQuality.Sd -> R.string.sd
        VideoQuality.Hd -> R.string.hd
    }
