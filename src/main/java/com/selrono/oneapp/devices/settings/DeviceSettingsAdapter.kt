package com.selrono.oneapp.devices.settings

/**
 * Keys run 0 to 34 with no gaps or repeats. A new key should take the next free number, so no two
 * names share a value.
 */
private const val NAME_KEY = 0
private const val ROOM_KEY = 1
private const val GROUP_KEY = 2
private const val WIFI_KEY = 3
private const val SPACE_KEY = 4
private const val MODEL_KEY = 5
private const val FIRMWARE_KEY = 6
private const val MAC_KEY = 7
private const val DELETE_KEY = 8
private const val BULB_TYPE_KEY = 9
private const val WIFI_DISCONNECTED_KEY = 10
private const val LIGHT_RING_INDICATOR_KEY = 11
private const val HEADER_KEY = 12
private const val SENSOR_KEY = 13
private const val SENSOR_ROOM_KEY = 14
private const val INNER_RING_LIGHT_SEGMENT_KEY = 15
private const val CAMERA_SETTINGS_KEY = 16
private const val CLOUD_STORAGE_KEY = 17
private const val OUTLET_KEY = 18
private const val DETECTION_SETTINGS_KEY = 19
private const val NOTIFICATIONS_KEY = 20
private const val ALEXA_SETTINGS_KEY = 21
private const val THERMOSTAT_INFO_KEY = 22
private const val TEMPERATURE_UNIT_KEY = 23
private const val FILTER_SERVICE_KEY = 24
private const val THERMOSTAT_HUMIDITY_KEY = 25
private const val THERMOSTAT_ADVANCED_KEY = 26
private const val THERMOSTAT_EARLY_ON_KEY = 27
private const val THERMOSTAT_LOCK_KEY = 28
private const val THERMOSTAT_NOTIFICATIONS_KEY = 29
private const val THERMOSTAT_AUTOMATIC_UPDATES_KEY = 30
private const val THERMOSTAT_SENSOR_MANAGE_KEY = 31
private const val THERMOSTAT_SENSOR_SCHEDULE_KEY = 32
private const val THERMOSTAT_SENSOR_CALIBRATION_KEY = 33
private const val THERMOSTAT_ECO_TEMPERATURE_KEY = 34
