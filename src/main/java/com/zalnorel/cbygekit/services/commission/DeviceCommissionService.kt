package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

/**
 * Implemented by hub, thermostat and BLE services. CommissionServiceDefault picks one per builder.
 */
interface DeviceCommissionService {

    /**
     * Commissions the devices collected in the builder, adding them to the groups and
     * subgroups the builder maps them to.
     *
     * Returns:
     *  * Ok - The builder was commissioned.
     *  * Err - A [GEError] describing why commissioning failed.
     */
    suspend fun commission(builder: CommissionBuilder): Result<Unit, GEError>
}
