/*
 * Wraps a CameraScheduleTimerId in a Parcelable so it can go into a Bundle, using
 * CameraDetectionScheduleIdParceler to write the id field.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.os.Parcelable
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<CameraScheduleTimerId, CameraDetectionScheduleIdParceler>
data class CameraDetectionScheduleIdParcel(val id: CameraScheduleTimerId) : Parcelable
