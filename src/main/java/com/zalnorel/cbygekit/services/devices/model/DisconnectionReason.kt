/*
 * Lists the reasons a device link can end, and turns an integer error code into one of them,
 * logging codes it does not recognise.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging

enum class DisconnectionReason {
    NONE,
    UNKNOWN,
    AUTH_FAILED,
    TERMINATE_LOCAL_HOST,
    TERMINATE_PEER_USER,
    LINK_LOSS,
    LINK_UNAVAILABLE,
    NOT_SUPPORTED,
    INIT_FAILED,
    TIMEOUT,
    GATT_ERROR,
    FAILED_TO_CONNECT,
    CLIENT,
    CLIENT_INACTIVITY,
    RELEASED,
    ;

    companion object {
        private val log: Logger = Logging.getLogger("DisconnectionReason")

        /**
         * Codes 0 and -1 give UNKNOWN quietly; any other unmatched code also gives UNKNOWN but
         * logs a warning first, so code 8 logs "Unknown disconnection reason: 8".
         */
        internal fun byCode(errorCode: Int): DisconnectionReason {
            return when (errorCode) {
                0, -1 -> UNKNOWN
                1 -> TERMINATE_LOCAL_HOST
                2 -> TERMINATE_PEER_USER
                3 -> LINK_LOSS
                4 -> NOT_SUPPORTED
                10 -> TIMEOUT
                133 -> GATT_ERROR

                else -> UNKNOWN.apply { log.w("Unknown disconnection reason: $errorCode") }
            }
        }
    }
}
