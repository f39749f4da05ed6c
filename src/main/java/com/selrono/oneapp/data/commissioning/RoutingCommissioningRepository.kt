/*
 * Implements CommissioningRepository by handing every call to the DemoRepository router together
 * with the demo and the real implementation, so callers see a single repository. Flow-returning
 * calls go through switchSource and one-shot suspend calls go through getSource. The class itself
 * keeps no state beyond the three injected collaborators.
 */
package com.selrono.oneapp.data.commissioning

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.CommissioningRepository
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The Real and Demo qualifiers separate two bindings of the same interface type, and every call
 * passes them to the router in the same order, demo first, then real.
 */
class RoutingCommissioningRepository @Inject constructor(
    @Real private val real: CommissioningRepository,
    @Demo private val demo: CommissioningRepository,
    private val router: DemoRepository
) : CommissioningRepository {

    /**
     * A stream call uses switchSource, and its return type is whatever switchSource gives back for
     * this block.
     */
    override fun scan(locationId: String, filter: DeviceClassification) =
        router.switchSource(demo, real) { scan(locationId, filter) }

    /**
     * A one-shot suspend call uses getSource, and its declared Result type pins what getSource
     * must return.
     */
    override suspend fun commission(device: CommissioningDevice, locationId: String): Result<Device, OneAppError> =
        router.getSource(demo, real) { commission(device, locationId) }

    /**
     * The predicate is forwarded as given and is not evaluated here.
     */
    override suspend fun sendCommand(
        command: CommissioningCommand,
        predicate: (CommissioningDevice) -> Boolean
    ): Result<Unit, OneAppError> = router.getSource(demo, real) { sendCommand(command, predicate) }

    override suspend fun getActivationCode(
        model: DeviceModel,
        params: ActivationParameters
    ): Result<String, OneAppError> = router.getSource(demo, real) { getActivationCode(model, params) }

    /**
     * Streams like scan go through switchSource rather than getSource.
     */
    override fun observeActivationStatus(
        model: DeviceModel,
        activationCode: String
    ): Flow<ActivationStatus> = router.switchSource(demo, real) { observeActivationStatus(model, activationCode) }
}
