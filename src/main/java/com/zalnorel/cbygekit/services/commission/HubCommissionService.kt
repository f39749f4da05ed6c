package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.github.michaelbull.result.Result

/**
 * Service to commission hub devices.
 */
interface HubCommissionService {

    /**
     * Provisions a new hub to the mesh. The provisioned [HubCommissionDevice] is going to be added to the group specified in [builder].
     * If no group was set on [builder], then the device is going to be added to the mesh ungrouped devices collection.
     */
    suspend fun commission(builder: HubDeviceCommissionBuilder): Result<LocationModel, GEError>

    /**
     * Sends WiFi credentials to the destination device. Returns a [HubDeviceRecord] related to the destination device
     * that must be passed to [subscribeWifi] to continue the provision process.
     */
    suspend fun sendCredentials(type: ProductType, ssid: String, password: String?): Result<HubDeviceRecord, GEError>

    /**
     * Subscribes to the destination hub device so it can be controlled locally.
     */
    suspend fun subscribeWifi(record: HubDeviceRecord): Result<Unit, GEError>
}
