package com.selrono.oneapp.devices.settings.camera.zone

import android.graphics.RectF
import com.selrono.oneapp.domain.devices.camera.CameraMotionZone
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Default motion zone, in percent of the frame.
 */
internal val DEFAULT_MOTION_ZONE = CameraMotionZone(
  startX = 11, startY = 11, xLength = 78, yLength = 78
)

/**
 * Percent to fraction with lengths added to the start, e.g. startX 11, xLength 78 gives left 0.11,
 * right 0.89.
 */
internal fun CameraMotionZone.toRectF() : RectF {
  val left = startX / 100f
  val top = startY / 100f
  val right = xLength / 100f + left
  val bottom = yLength / 100f + top
  return RectF(left, top, right, bottom)
}

internal fun RectF.toMotionZone() : CameraMotionZone {
  // Edges are rounded and clamped to 0..100 before lengths are taken, so 1.2 becomes 100.
  val left = (left * 100).roundToInt().coerceIn(0, 100)
  val right = (right * 100).roundToInt().coerceIn(0, 100)
  val top = (top * 100).roundToInt().coerceIn(0, 100)
  val bottom = (bottom * 100).roundToInt().coerceIn(0, 100)

  return CameraMotionZone(
    startX = left,
    startY = top,
    xLength = right - left,
    yLength = bottom - top
  )
}
