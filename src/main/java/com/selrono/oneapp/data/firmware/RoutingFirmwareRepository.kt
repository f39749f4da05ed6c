/*
 * Implements the firmware repository contract by handing every call to either a demo or a real
 * repository, with the choice made by the demo repository's router. The one-shot suspend
 * operations go through getSource, and the two observe operations go through switchSource. Each
 * block passes its caller's arguments through unchanged.
 */
package com.selrono.oneapp.data.firmware

import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.firmware.FirmwareRepository
import javax.inject.Inject

/**
 * Routes all [FirmwareRepository] operations to either the real or demo
 * implementation, as selected by the [DemoRepository].
 */
class RoutingFirmwareRepository @Inject constructor(
    @Real private val real: FirmwareRepository,
    @Demo private val demo: FirmwareRepository,
    private val router: DemoRepository
) : FirmwareRepository {

    /**
     * Demo is always passed before real, and the block repeats the same call with the same
     * arguments.
     */
    override suspend fun fetch(
        locationId: String,
        deviceIds: Set<DeviceId>
    ) = router.getSource(demo, real) { fetch(locationId, deviceIds) }

    /**
     * Observation uses switchSource rather than getSource, unlike the suspend operations.
     */
    override fun observeAll(locationId: String) =
        router.switchSource(demo, real) { observeAll(locationId) }

    override suspend fun hasUpdates(locationId: String) =
        router.getSource(demo, real) { hasUpdates(locationId) }

    /**
     * Both repositories receive the same device set.
     */
    override suspend fun updateDevices(
        locationId: String,
        deviceIds: Set<DeviceId>
    ) = router.getSource(demo, real) { updateDevices(locationId, deviceIds) }

    /**
     * Observed through switchSource, like observeAll.
     */
    override fun observeSuitableConnectionIsAvailable(
        locationId: String,
        deviceId: DeviceId
    ) = router.switchSource(demo, real) { observeSuitableConnectionIsAvailable(locationId, deviceId) }
}
