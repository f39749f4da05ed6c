/*
 * Holds the motion zone screen state: the device's stored zone and switch beside the edited
 * copies, plus save and stream status. The modified flags are computed once when each copy is
 * built.
 */
package com.selrono.oneapp.devices.settings.camera.zone

import android.graphics.RectF
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.camera.CameraStreamState
import com.selrono.oneapp.domain.devices.camera.CameraState

data class CameraMotionZoneViewState(
  val currentEnabled: Boolean? = null,
  val newEnabled: Boolean? = null,
  val currentZone: RectF? = null,
  val newZone: RectF? = null,
  val saving: Boolean = false,
  val streamState: CameraStreamState = CameraStreamState(CameraState.Connecting, null)
) : BaseViewState {
  val isEnabledModified = currentEnabled != newEnabled
  /**
   * Zones are compared after rounding to whole percents, so edits smaller than about half a
   * percent do not count as changes; two null zones compare equal.
   */
  val isZoneModified = newZone?.toMotionZone() != currentZone?.toMotionZone()
  val isModified = isEnabledModified || isZoneModified
}
