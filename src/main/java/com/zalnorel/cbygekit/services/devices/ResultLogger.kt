package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord

/**
 * A class responsible for logging the results of operations.
 *
 * @property log The logger used for logging messages.
 */
internal class ResultLogger(
    private val log: Logger
) {
    /**
     * Logs the given collection of [DeviceRecord] objects.
     *
     * @param collection The collection of [DeviceRecord] objects.
     */
    suspend operator fun invoke(collection: Collection<DeviceRecord?>) {
        val level = LogLevel.VERBOSE
        val tag = log.getTag()
        // The result string is built only when verbose logging is enabled for this tag.
        if (log.isLoggable(tag = tag, logLevel = level)) {
            val message = log.formatMessage("result: $collection", null)
            // A null from formatMessage means nothing is logged.
            if (message != null) {
                log.log(level, tag, message, null)
            }
        }
    }
}
