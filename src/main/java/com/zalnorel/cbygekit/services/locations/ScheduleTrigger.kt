/*
 * Serializable trigger holding an action, start and end time strings and cyc. startLocalDateTime
 * is derived from startTime when the object is built and is left out of serialized output.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.util.LocalDateTimeUtils
import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ScheduleTrigger(
  internal val action: ScheduleTriggerAction,
  internal val startTime: String = "",
  internal val endTime: String = "",
  internal val cyc: Int
) {
  // Null when startTime doesn't match the default format.
  @Transient
  val startLocalDateTime: LocalDateTime? = try {
    LocalDateTime.parse(startTime, LocalDateTimeUtils.defaultFormatter)
  } catch (e: Exception) {
    // Because parse errors are caught, a malformed startTime never stops a trigger from being
    // built.
    null
  }
}
