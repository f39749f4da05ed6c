/*
 * Writes a CameraScheduleTimerId to a Parcel as two strings and rebuilds it from them.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.os.Parcel
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import kotlinx.parcelize.Parceler

object CameraDetectionScheduleIdParceler : Parceler<CameraScheduleTimerId> {
    override fun create(parcel: Parcel): CameraScheduleTimerId {
        // The strings are read as startId and then endId, the same order write uses. A null string
        // makes requireNotNull throw IllegalArgumentException.
        return CameraScheduleTimerId(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()))
    }

    override fun CameraScheduleTimerId.write(parcel: Parcel, flags: Int) {
        parcel.writeString(startId)
        parcel.writeString(endId)
    }
}
