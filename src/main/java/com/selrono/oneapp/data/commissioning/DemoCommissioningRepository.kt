/*
 * Simulates device commissioning for demo mode, using fixed delays and random outcomes in place of
 * real devices. scan streams a growing list of canned devices that match a classification.
 * commission maps a scanned device back to a demo device and appends it to the list held by
 * DemoDeviceRepository. The command and activation methods return fixed results.
 */
package com.selrono.oneapp.data.commissioning

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.data.devices.DemoDeviceRepository
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.CommissioningRepository
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class DemoCommissioningRepository @Inject constructor(
    private val deviceRepository: DemoDeviceRepository
) : CommissioningRepository {

    /**
     * With three matching devices, collectors get lists of sizes 1, 2 and 3; with no match the
     * flow completes without emitting.
     */
    override fun scan(locationId: String, filter: DeviceClassification): Flow<List<CommissioningDevice>> = flow {
        val devices = mutableListOf<CommissioningDevice>()

        // Fake a delay
        delay(1500)

        DemoData.CommissioningDevices.DEMO_COMMISSIONING_DEVICES
            .filter { it.classification == filter }
            .forEach {
                // Emit devices at random intervals
                delay(Random.nextLong(500, 1500))
                devices.add(it)
                // Each emission is a copy, so a list already emitted does not change when later
                // devices are added.
                emit(ArrayList(devices))
            }
    }

    override suspend fun commission(device: CommissioningDevice, locationId: String): Result<Device, OneAppError> {
        // The id component may be absent, leaving deviceId and protocolId null; a GE mac of
        // "X.commissioning" becomes "X", and copy keeps the other GE fields.
        val deviceId = (device[CommissioningComponent.Id.Key] as CommissioningComponent.Id?)?.id
        // Strip the ".commissioning" suffix to get the id of the matching demo device
        val protocolId = when (deviceId) {
            is GEDeviceId -> deviceId.copy(mac = deviceId.mac.substring(0,  deviceId.mac.indexOf(".commissioning")))
            is TuyaDeviceId -> TuyaDeviceId(deviceId.value.substring(0, deviceId.value.indexOf(".commissioning")))
            null -> null
        }

        delay(2000)
        // Half of all attempts fail on purpose and return the same DeviceNotFound error as a
        // missing match.
        if (Random.nextBoolean()) {
            // Re-add the matching demo device under the commissioned device's id
            val properDevice = deviceRepository.demoDevices.value.find { it.id == protocolId }
            if (properDevice != null) {
                // The copy keeps the demo device's data but takes the commissioned device's id.
                val commissionedDevice = properDevice.copy(id = device.id)
                deviceRepository.demoDevices.value += commissionedDevice
                return Ok(commissionedDevice)
            }
        }
        return Err(DeviceNotFound())
    }

    /**
     * Both succeed immediately without using their arguments.
     */
    override suspend fun sendCommand(command: CommissioningCommand, predicate: (CommissioningDevice) -> Boolean): Result<Unit, OneAppError> = Ok(Unit)
    override suspend fun getActivationCode(model: DeviceModel, params: ActivationParameters): Result<String, OneAppError> = Ok("Demo Activation Code")

    /**
     * Emits Connecting, then Subscribed("Test") 2.5 seconds later, then completes.
     */
    override fun observeActivationStatus(model: DeviceModel, activationCode: String): Flow<ActivationStatus> = flow {
        emit(ActivationStatus.Connecting)
        delay(2500)
        emit(ActivationStatus.Subscribed("Test"))
    }
}
