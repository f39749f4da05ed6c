/*
 * Adds standalone single-device commissioning to the builder-based commissioning contract.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

interface CommissionService : DeviceCommissionService {
    suspend fun commissionStandaloneDevice(builder: StandaloneDeviceCommissionBuilder): Result<Unit, GEError>
}
