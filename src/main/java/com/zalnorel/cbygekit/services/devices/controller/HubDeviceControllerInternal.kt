/*
 * Module-internal view of a hub controller that adds a suspending release.
 */
package com.zalnorel.cbygekit.services.devices.controller

internal interface HubDeviceControllerInternal : HubDeviceController, WifiDeviceControllerInternal {
    suspend fun release()
}
