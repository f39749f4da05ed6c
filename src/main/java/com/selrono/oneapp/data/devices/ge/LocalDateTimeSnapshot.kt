package com.selrono.oneapp.data.devices.ge

import java.time.LocalDateTime

/**
 * Pairs a [LocalDateTime] with the time at which it was captured.
 */
internal data class LocalDateTimeSnapshot(val dateTime: LocalDateTime, val capturedAt: Long)
