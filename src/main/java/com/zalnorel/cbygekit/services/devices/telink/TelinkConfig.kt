/*
 * Holds fixed Telink tuning values: retry counts and delay, a minimum brightness level, and
 * timeouts and throttle intervals in milliseconds as Long values.
 */
package com.zalnorel.cbygekit.services.devices.telink

internal object TelinkConfig {
    const val CONNECT_RETRY_COUNT = 10

    const val CONNECT_RETRY_DELAY = 300

    const val DEFAULT_WRITE_COMMAND_RETRY_COUNT = 2

    const val MINIMUM_BRIGHTNESS_LEVEL = 5

    const val CONNECT_TIMEOUT_MILLIS: Long = 30000L

    const val OPERATION_TIMEOUT_MILLIS: Long = 20000L

    const val INACTIVITY_DISCONNECTION_TIMEOUT_MILLIS: Long = 30000L

    const val COMMAND_THROTTLE_MILLIS: Long = 320L
}
