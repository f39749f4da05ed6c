/*
 * Pairs the start and end timer ids of one detection schedule.
 */
package com.selrono.oneapp.domain.devices.camera

data class CameraScheduleTimerId(val startId: String, val endId: String)
