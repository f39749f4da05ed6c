/*
 * The data source under test is built by a TestGraph from answering proxies: the device service
 * lists a kitchen lamp and a porch light, hands out a recording controller for each device id
 * asked about, and one DeviceManager for every device. Each controller appends to sent and answers
 * with the exception stored in timeouts for its id, so a test fills timeouts before sending and
 * reads sent afterwards. All three dispatchers are Dispatchers.Unconfined, so work dispatched
 * through them starts in the calling thread inside runBlocking.
 */
package com.selrono.oneapp.data.devices.ge

import android.app.Application
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.TestGraph
import com.selrono.oneapp.data.locations.ge.GELocationDataSource
import com.selrono.oneapp.domain.CommandNotSupported
import com.selrono.oneapp.domain.CompositeError
import com.selrono.oneapp.domain.DeviceError
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.DeviceManager
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.SetPowerStateCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.locationShare.LocationShareService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A command goes from the GE device data source to the SDK's controller of each device it is
 * meant for; no device answers here, so the controllers record what reaches them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GEDeviceDataSourceTest {
    /**
     * Id 7 is the location every test passes as "7".
     */
    private val home = LocationId(7)
    private val kitchen = GroupModel(1, home, "Kitchen", emptyList(), showOnHome = true, simpleMode = false)
    /**
     * Only the lamp is placed in kitchen's group, which is what lets the room filter of the first
     * test tell it from the porch light.
     */
    private val lamp = light(1, "Lamp").copy(path = DevicePath.Group(kitchen.id))
    private val porch = light(2, "Porch")

    /**
     * Each command a controller receives, in call order, paired with that controller's device id;
     * the second test clears it between its checks.
     */
    private val sent = mutableListOf<Pair<DeviceId, DeviceCommand<*, *>>>()
    /**
     * A device id present here makes its controller answer Err with the stored exception instead
     * of Ok(Unit).
     */
    private val timeouts = mutableMapOf<DeviceId, DeviceCommandResultTimeoutException>()

    /**
     * Returned by getDeviceManager whatever device is asked for: Wi-Fi as the only connection
     * type, online and commissioned.
     */
    private val porchOnWiFi = TestGraph.answering(
        DeviceManager::class, mapOf(
            "getAvailableConnectionTypesFlow" to { _ -> flowOf(setOf(ConnectionType.WIFI)) },
            "observeAvailabilityState" to { _ -> MutableStateFlow(AvailabilityState.Online(false)) },
            "observeCommissioningStatus" to { _ -> MutableStateFlow(CommissioningStatus.COMMISSIONED) },
        )
    )
    /**
     * fetchDevices lists both lights while observeDevices lists only the porch light; device state
     * flows never emit.
     */
    private val deviceService = TestGraph.answering(
        DeviceService::class, mapOf(
            "fetchDevices" to { _ -> Ok(listOf(lamp, porch)) },
            "observeDevices" to { _ -> flowOf(listOf(porch)) },
            "getDeviceManager" to { _ -> porchOnWiFi },
            "getDeviceController" to { args -> controller(args[0] as DeviceId) },
            "getDeviceStateFlow" to { _ -> emptyFlow<Nothing>() },
        )
    )
    private val groupService = TestGraph.answering(
        GroupService::class, mapOf(
            "observeAllGroups" to { _ -> flowOf(listOf(kitchen)) },
            "observeAllSubgroups" to { _ -> flowOf(emptyList<SubgroupModel>()) },
        )
    )
    /**
     * Any dependency typed Map, whatever its key and value types, gets this empty map, because the
     * graph looks types up by raw class.
     */
    private val graph = TestGraph(
        emptyList(), mapOf(
            DeviceService::class.java to deviceService,
            GroupService::class.java to groupService,
            ThermostatService::class.java to TestGraph.answering(ThermostatService::class, emptyMap()),
            MotionSensorService::class.java to TestGraph.answering(MotionSensorService::class, emptyMap()),
            LocationService::class.java to TestGraph.answering(LocationService::class, emptyMap()),
            LocationShareService::class.java to TestGraph.answering(LocationShareService::class, emptyMap()),
            AppDispatchers::class.java to AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            Map::class.java to emptyMap<Any, Any>(),
        )
    )
    private val devices = graph.get(GEDeviceDataSource::class)

    /**
     * The address is both the last MAC digit and the mesh address, so it must be a single digit:
     * light(1, ...) gets A4:C1:38:00:00:01 and mesh address 1.
     */
    private fun light(address: Int, name: String): DeviceModel = DeviceModel.createNewDeviceForLocation(
        home, DeviceId(MacAddress.parse("A4:C1:38:00:00:0$address"), 0), null, null,
        DeviceType.CLifeA19GenIStandalone, MeshAddress.device(address), name, null, null
    )

    /**
     * The command is the call's first argument; it is recorded before the answer, so a failing
     * device still shows in sent.
     */
    private fun controller(id: DeviceId): DeviceController = TestGraph.answering(
        DeviceController::class, mapOf(
            "sendCommand" to { args ->
                sent += id to args[0] as DeviceCommand<*, *>
                timeouts[id]?.let { Err(it) } ?: Ok(Unit)
            },
        )
    )

    @Test
    fun aCommandReachesTheControllersOfTheMatchingDevicesOnly() = runBlocking {
        // The filter reads the room from each device's components; the lamp's group path gives it
        // Kitchen, and the porch light does not match.
        val result = devices.sendCommand("7", Command.SetPower(true)) { it[Component.Room.Key]?.room?.name == "Kitchen" }

        assertEquals(Ok(Unit), result)
        // SetPower(true) reaches the controller as SetPowerStateCommand(PowerState.ON), and the
        // porch light's controller receives nothing.
        assertEquals(listOf(lamp.id to SetPowerStateCommand(PowerState.ON)), sent)
    }

    @Test
    fun eachDeviceAnswersForItselfAndNothingIsSentWhereTheCommandCannotGo() = runBlocking {
        val timeout = DeviceCommandResultTimeoutException(SetPowerStateCommand(PowerState.OFF), 5_000)
        timeouts[porch.id] = timeout

        // A filter of true selects both lights, so both controllers are called even though one of
        // them fails.
        val failed = devices.sendCommand("7", Command.SetPower(false)) { true }

        // The lamp was switched off; the porch light's timeout comes back as its own error.
        assertEquals(setOf(lamp.id, porch.id), sent.map { it.first }.toSet())
        // The porch light's failure comes back as a DeviceError, with the SDK's timeout kept as
        // the cause of the wrapped error.
        val error = (failed as Err).error as DeviceError
        // The id is rebuilt from the porch light's MAC value with the same 0 used in its DeviceId.
        assertEquals(GEDeviceId(porch.mac.value, 0), error.deviceId)
        assertSame(timeout, error.error.cause)

        sent.clear()
        // A thermostat mode fits neither light, so every device gives CommandNotSupported,
        // gathered into one CompositeError, and no controller is called.
        val notSupported = (devices.sendCommand("7", Command.SetThermostatMode(ThermostatMode.COOL)) { true } as Err).error
        assertTrue((notSupported as CompositeError).errors.all { it is CommandNotSupported })
        // A filter that matches nothing gives DeviceNotFound rather than an empty success.
        assertTrue((devices.sendCommand("7", Command.SetPower(true)) { false } as Err).error is DeviceNotFound)
        assertEquals(emptyList<Any>(), sent)
    }

    @Test
    fun aHomeWhoseOnlyDeviceIsConnectedOverDirectWiFiIsOutOfHome() = runBlocking {
        // observeDevices lists only the porch light, and the shared DeviceManager reports it
        // online, commissioned and on Wi-Fi only, which makes location 7 out of home.
        assertTrue(graph.get(GELocationDataSource::class).observeOutOfHome("7").first())
    }
}
