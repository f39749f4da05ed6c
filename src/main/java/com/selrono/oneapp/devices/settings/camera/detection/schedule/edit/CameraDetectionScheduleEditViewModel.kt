package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit

import java.time.LocalTime

/**
 * Default window 08:00 to 17:00, with start before end on the same day.
 */
val DEFAULT_START_TIME: LocalTime = LocalTime.of(8, 0)
val DEFAULT_END_TIME: LocalTime = LocalTime.of(17, 0)
