package com.zalnorel.cbygekit.services.devices.model.notification

/**
 * Information about available mesh device updates.
 */
data class HubUpdatesSummary(
    /** The number of available mesh and hub updates. */
    val updateCount: Int,
    /** Status of the hub. */
    val status: HubUpdateStatusType,
    /** Percentage of the update process completion.  */
    val progress: Int,
)
