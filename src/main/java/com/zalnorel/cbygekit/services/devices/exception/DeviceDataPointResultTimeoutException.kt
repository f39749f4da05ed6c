package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when the data point result has timed out.
 */
class DeviceDataPointResultTimeoutException(message: String = "Data point result timed out", cause: Throwable? = null)
    : DeviceDataPointException(message, cause) {
    /**
     * Cause is always null; the message embeds the timeout in milliseconds.
     */
    constructor(timeoutMillis: Long)
            : this("Data point result timed out after ${timeoutMillis}ms", null)
}
