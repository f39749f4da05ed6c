package com.zalnorel.cbygekit.services.devices.model.notification

/**
 * Status of the hub update.
 */
enum class HubUpdateStatusType(val code: Int) {
    /** A status returned by the hub is unknown to the application. */
    UNKNOWN(-1),
    /** No update is in progress. */
    NONE(0),
    /** Hub is checking for updates. */
    CHECK_IN_PROGRESS(1),
    /** Updates are downloading onto the hub. */
    DOWNLOADING(2),
    /** Hub is upgrading. */
    UPGRADING(3),
    /** Update process failed to complete */
    FAILED(4)
    ;

    companion object {
        /**
         * Returns null for any code not declared here except 50 and 51. Code -1 still reaches
         * UNKNOWN through the lookup map.
         */
        fun byCode(code: Int): HubUpdateStatusType? {
            // codes 50 and 51 map to UNKNOWN status, which doesn't have a code of its own
            if (code == 50 || code == 51) {
                return UNKNOWN;
            }

            return valueByCode[code];
        }

        private val valueByCode = HubUpdateStatusType.values().associateBy { it.code }
    }
}
