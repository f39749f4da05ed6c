package com.zalnorel.cbygekit.services.firmware

import kotlinx.coroutines.flow.Flow

/**
 * FirmwareUpdateProgressPairsProvider.kt is a lambda that returns a fresh array of firmware-update progress pairs sized to the number of flows.
 *
 * @property flowArray determines the length of the returned array.
 */
private class FirmwareUpdateProgressPairsProvider(
  private val flowArray: Array<Flow<*>>,
) : () -> Array<Pair<Any?, Any?>?> {
  
  /**
   * Each call returns a new array with one null slot per flow, so no two callers share slots.
   */
  override fun invoke() = arrayOfNulls<Pair<Any?, Any?>>(size = flowArray.size)
}
