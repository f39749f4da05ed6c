/*
 * Serializable schedule entry that pairs a ScheduleTrigger with an on/off state and schedule id,
 * with triggerType defaulting to the scene trigger constant.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleItem(
  internal val id: Int = 0,
  internal val trigger: ScheduleTrigger,
  internal val state: Boolean = false,
  internal val scheduleID: Int = 0,
  internal val triggerType: Int = SCENE_TRIGGER_TYPE_ID) {
  companion object {
    const val SCENE_TRIGGER_TYPE_ID = 0
  }
}
