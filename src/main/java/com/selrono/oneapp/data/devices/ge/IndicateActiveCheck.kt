/*
 * Treats every indicate state except INACTIVE as active.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.model.IndicateDeviceState

internal class IndicateActiveCheck : suspend (IndicateDeviceState) -> Boolean {
  override suspend fun invoke(state: IndicateDeviceState) = state != IndicateDeviceState.INACTIVE
}
