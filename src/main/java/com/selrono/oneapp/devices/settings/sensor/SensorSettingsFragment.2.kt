package com.selrono.oneapp.devices.settings.sensor

private const val ENABLED_STATUS = "enabled_status"

/**
 * Keep the motion and ambient-light codes distinct so the two toggles can be told apart.
 */
private const val MOTION_SENSOR_ENABLED_CODE = 0

private const val AMBIENT_LIGHT_ENABLED_CODE = 1
