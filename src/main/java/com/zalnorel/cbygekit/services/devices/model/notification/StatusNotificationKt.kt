/*
 * Gives every notification an instance id, using 0 when it is not an AbstractStatusNotification.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

internal val StatusNotification.instanceId
    get() = (this as? AbstractStatusNotification)?.instanceId ?: 0
