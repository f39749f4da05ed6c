/*
 * Runs device commissioning as an ordered list of suspend steps that a subclass supplies, stopping
 * at the first step that returns Err. Around the workflow it counts commission tries per MAC
 * address in CommissioningDeviceStorage and clears that storage on success or once the try limit
 * is reached. The protected steps cover BLE connect, mesh pairing, mesh address allocation, time
 * and OTA setup, WiFi subscription, the cloud write, a firmware query and disconnect, and they
 * pass data to each other by mutating the shared CommissionDevice objects. Later steps depend on
 * earlier ones: setting the time skips devices without a meshAddress, and the cloud write
 * force-unwraps meshAddress and name and reads switchId.
 */
package com.zalnorel.cbygekit.services.commission

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.http.IODispatcher
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.next
import com.zalnorel.cbygekit.product.supportsWifi
import com.zalnorel.cbygekit.services.devices.CommissioningDeviceStorage
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.command.OtaMode
import com.zalnorel.cbygekit.services.devices.command.SetMeshAddressCommand
import com.zalnorel.cbygekit.services.devices.command.SetTimeCommand
import com.zalnorel.cbygekit.services.devices.command.SetWifiOtaModeCommand
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.MeshCredentials
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.util.getOk
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * Each step works on the same CommissionBuilder. A step changes device fields such as meshAddress
 * and switchId in place, so a later step sees those changes rather than a copy.
 */
internal abstract class BaseNonHubDeviceCommissionService(
    protected open val deviceService: DeviceServiceDefault,
    protected open val locationService: LocationService,
    protected open val wifiDeviceService: WifiDeviceService,
    protected open val groupService: GroupService,
    protected open val commissioningDeviceStorage: CommissioningDeviceStorage
) : DeviceCommissionService, CoroutineScope {
    /**
     * A parent Job owned by this instance. Every ensureActive check in the steps tests this job,
     * so cancelling it makes the next step start throw CancellationException.
     */
    private val commissionJob = Job()
    override val coroutineContext: CoroutineContext = IODispatcher + commissionJob

    /**
     * The workflow of the device commission service.
     */
    protected abstract val commissionWorkflow: List<(suspend (CommissionBuilder) -> Result<Unit, GEError>)>

    protected abstract val log: Logger

    /**
     * Duplicate MACs are collapsed before recording tries. A main device and its elements share
     * one MAC, so one physical device is recorded once per call, not once per entry.
     */
    override suspend fun commission(builder: CommissionBuilder): Result<Unit, GEError> {
        // keep track of devices we are commissioning
        var op: Result<Unit, GEError> = Ok(Unit)
        
        // add entries for unique mac-addresses
        val macAddresses = ArraySet<MacAddress>()
        for (device in builder.devices) {
            macAddresses.add(device.device.mac)
        }
        for (mac in macAddresses) {
            commissioningDeviceStorage.recordCommissionTry(mac)
        }

        // if an operation fails abort commissioning
        for (workflowOperation in commissionWorkflow) {
            // Once a step returns Err the loop breaks, so later steps never run and op holds the
            // first failure.
            if (op is Ok) {
                op = workflowOperation(builder)
            } else {
                break
            }
        }
        
        // handle commissioning retries
        if (op is Ok) {
            // commissioning ended successfully - remove stored commission tries data + commission device model
            for (device in builder.devices) {
                // The key here is id.mac, while the recording loop above used device.mac. Both
                // loops cover every entry, elements included.
                val mac = device.id.mac
                commissioningDeviceStorage.deleteCommissionTries(mac)
                commissioningDeviceStorage.deleteCommissionDevice(mac)
            }
        } else if (op is Err) {
            for (device in builder.devices) {
                val mac = device.id.mac
                val tries = commissioningDeviceStorage.getCommissionTries(mac)
                // A device with no stored record counts as zero tries. With MAX_COMMISSION_TRIES =
                // 2, a stored count of 2 or more makes this return FactoryResetRequired, which
                // replaces the step's own error. The return happens on the first such device, so
                // later devices keep their stored data.
                if ((tries?.triesCount ?: 0) >= MAX_COMMISSION_TRIES) {
                    // too many tries: remove the stored data of this device and require a factory reset
                    commissioningDeviceStorage.deleteCommissionTries(mac)
                    commissioningDeviceStorage.deleteCommissionDevice(mac)
                    return Err(GEError(GEErrorCode.FactoryResetRequired))
                }
            }
        }

        return op
    }

    /**
     * Connects to every non-element CommissionDevice over BLE.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun connectAndPairOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        // Here coroutineContext is the member property (IODispatcher + commissionJob), not the
        // caller's context, so this checks only whether commissionJob was cancelled.
        coroutineContext.ensureActive()

        log.i("connectAndPairOperation start")

        // Elements are skipped because getBleDeviceController resolves the controller by the main
        // DeviceId of the MAC, so an element would reach the same connection. The first failed
        // connect aborts the step, and devices before it stay connected.
        for (device in builder.devices.asSequence().filter { !it.isElement }) {
            val bleController = getBleDeviceController(device)
            val result = bleController.connect()
            when (result) {
                is Ok -> log.i("Successfully connected/paired to device")
                is Err -> {
                    log.e(result.error, "Failed to connect/pair to device")
                    return Err(
                        GEError(
                            GEErrorCode.CommissionFailedToConnect,
                            result.error.localizedMessage
                        )
                    )
                }
            }
        }
        log.i("connectAndPairOperation complete")
        return Ok(Unit)
    }

    /**
     * Iterate through every non-element CommissionDevice and call .pairMesh
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun assignDevicesToMeshOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i("assignDevicesToMeshOperation start")

        val meshId = builder.location.mac
        val password: String? = builder.location.meshPassword?.toString()
        // The LTK is optional and, when present, is decoded from a hex string; a missing system or
        // ltk gives null. The password is required, and a null password fails the step before any
        // device is contacted.
        val ltk: UByteArray? = builder.location.system?.ltk?.let(Utilities::fromHexStringToUByteArray)
        if (password == null) {
            log.e("Failed assigning device to mesh, meshPassword is null")
            return Err(
                GEError(
                    GEErrorCode.CommissionFailedToAssignToMesh,
                    "meshPassword is null"
                )
            )
        }

        for (device in builder.devices.asSequence().filter { !it.isElement }) {
            val bleController = getBleDeviceController(device)
            // Every device gets the same credentials: the location MAC as mesh id, plus the
            // password and LTK.
            val credentials = MeshCredentials(meshId, password, ltk)

            when (val result = bleController.pairMesh(credentials)) {
                is Ok -> {
                    // Only devices that paired successfully are stored as commissioning devices.
                    // commission() deletes these entries again on success or when the try limit is
                    // hit.
                    commissioningDeviceStorage.addCommissioningDevice(device)
                    log.i("Successfully assigned device to mesh")
                }
                is Err -> {
                    log.e("Failed assigning device to mesh")
                    return Err(
                        GEError(
                            GEErrorCode.CommissionFailedToAssignToMesh,
                            result.error.message.orEmpty()
                        )
                    )
                }
            }
        }

        log.i("assignDevicesToMeshOperation complete")

        return Ok(Unit)
    }

    /**
     * Assigns each main device the first mesh address not yet used in the location,
     * and derives the addresses of its elements from it.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun setMeshAddressOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i("Setting device mesh addresses")

        // builds a list of mesh addresses already used in the location and adds to it
        val addressesInLocation = deviceService
            .getDevices(DeviceFilter.Location(builder.location.id))
            .map { it.meshAddress }
        // The list is copied into a mutable one so that addresses handed out during this run are
        // added to it. This keeps two main devices in one run from getting the same address.
        val allocatedAddresses: MutableList<MeshAddress> = mutableListOf(*addressesInLocation.toTypedArray())
        // The search starts at 1 and currentAddress is not reset between devices. For example, if
        // the location already uses 1, 2 and 4, the first main device gets 3. After 3 and its
        // element addresses are added, the next search moves past 3 and 4 and gives 5, unless an
        // element address already took it.
        var currentAddress = MeshAddress(1u)
        for (device in builder.devices.filter { !it.isElement }) {
            // iterate until we find an unallocated address
            // and assign that mesh address to the device
            // then assign addresses derived from it to its elements
            while (allocatedAddresses.contains(currentAddress)) {
                currentAddress = currentAddress.next()
            }
            // This must be set before setMeshAddressToElements runs, because that method derives
            // element addresses from it and returns an empty list while it is null.
            device.meshAddress = currentAddress

            val assignedMeshAddresses = setMeshAddressToElements(builder.devices, device)

            val bleController = getBleDeviceController(device)

            // If this command fails, the step returns before putAddressAssignment and before the
            // address is added to allocatedAddresses. The device and its elements, however, keep
            // the meshAddress values already written to them.
            when (val setMeshAddressResult =
                bleController.sendCommand(SetMeshAddressCommand(currentAddress))) {
                is Ok -> log.i("Successfully set device mesh address to $currentAddress")
                is Err -> {
                    log.e("Failed to set device mesh address to $currentAddress")
                    return Err(
                        GEError(
                            GEErrorCode.CommissionFailedToSetMeshAddress,
                            setMeshAddressResult.error.message.orEmpty()
                        )
                    )
                }
            }

            // The assignment is saved only after the device accepted the address, keyed by device
            // MAC, location and device type.
            deviceService.putAddressAssignment(
                device.device.mac,
                builder.location.id,
                currentAddress,
                device.device.deviceType
            )
            // The main address and its derived element addresses are marked as used together, so
            // the while loop above skips all of them for the next main device.
            allocatedAddresses.add(currentAddress)
            allocatedAddresses.addAll(assignedMeshAddresses)
        }

        log.i("Done setting device mesh addresses")

        return Ok(Unit)
    }

    /**
     * Sets the mesh address on the elements belonging to a main device.
     */
    private fun setMeshAddressToElements(
        sortedDevices: Collection<CommissionDevice>,
        mainDevice: CommissionDevice,
    ): List<MeshAddress> {
        val elements = ArrayList<MeshAddress>()
        // Returns an empty list when the main device has no address yet, so no element is changed.
        val mainMeshAddress = mainDevice.meshAddress ?: return elements

        for (device in sortedDevices) {
            // Elements belong to a main device when their MAC strings are equal. Main entries are
            // excluded by the isElement check.
            if (device.isElement && device.device.mac.value == mainDevice.device.mac.value) {
                val elementMeshAddress = MeshAddress.device(mainMeshAddress.address.toInt(), device.elementId)
                device.meshAddress = elementMeshAddress
                elements.add(elementMeshAddress)
            }
        }
        return elements
    }

    /**
     * Sets the time on each device in the mesh.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun setTimeOnDevicesOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i("setTimeOnDevicesOperation start")

        // a failure on one device is only logged
        for (device in builder.devices.asSequence().filter { !it.isElement }.filter { it.meshAddress != null }) {
            val bleController = getBleDeviceController(device)
            when (val setMeshAddressResult =
                bleController.sendCommand(SetTimeCommand(LocalDateTime.now()))) {
                is Ok -> log.i("Successfully set time on ${device.device.mac}")
                is Err -> log.e("Failed to set time on ${device.device.mac}")
            }
        }

        log.i("setTimeOnDevicesOperation complete")

        return Ok(Unit)
    }

    protected suspend fun setWifiOtaAutoModeCommand(builder:CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        log.i("setWifiOtaAutoModeCommand")

        // Only main devices whose type supports WiFi get the OTA AUTO mode. The first failure
        // returns CommissionFailedToSetWifiOtaMode with the command's message, and devices before
        // it keep the new mode.
        for (device in builder.devices.asSequence().filter { !it.isElement }.filter { it.device.deviceType.supportsWifi }) {
            val bleController = getBleDeviceController(device)
            when (val setMeshAddressResult =
                bleController.sendCommand(SetWifiOtaModeCommand(OtaMode.AUTO))) {
                is Ok -> log.i("Successfully setWifiOtaAutoModeCommand on ${device.device.mac}")
                is Err -> {
                    log.e("Failed to setWifiOtaAutoModeCommand on ${device.device.mac}")
                    return Err(GEError(GEErrorCode.CommissionFailedToSetWifiOtaMode(), setMeshAddressResult.error.message.orEmpty()))
                }
            }
        }

        log.i("setWifiOtaAutoModeCommand")

        return Ok(Unit)
    }

    /**
     * Subscribes the main devices to WiFi if the device type supports it.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun subscribeDevices(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i("subscribeDevices start")

        for (device in builder.devices) {
            if (device.isElement) {
                continue
            }

            val deviceType = device.device.deviceType
            if (!deviceType.supportsWifi) {
                continue
            }

            // A WiFi-capable main device without a setWifiResponseModel fails the whole step,
            // since that packet is what gets subscribed.
            val packet = device.setWifiResponseModel
            if (packet == null) {
                log.e("Failed subscribing device: ${device.device.mac}")
                return Err(GEError(GEErrorCode.CommissionFailedToSubscribeDevice))
            }

            when (val result = wifiDeviceService.subscribeDevice(deviceType, packet)) {
                is Ok -> {
                    // The returned value becomes switchId on every entry with this MAC, elements
                    // included, and writeChangesToCloudOperation later passes it into each
                    // DeviceModel.
                    val switchId = result.value.toInt()
                    log.i("Successfully subscribed device: ${device.device.mac}")
                    builder.devices.filter { it.device.mac == device.device.mac }
                        .forEach { it.switchId = switchId }
                }
                is Err -> {
                    log.e("Failed subscribing device: ${device.device.mac} error: ${result.error}")
                    // The subscription service's error is passed through unchanged instead of
                    // being wrapped in a commissioning error code.
                    return Err(result.error)
                }
            }
        }

        log.i("subscribeDevices complete")

        return Ok(Unit)
    }

    /**
     * Creates a device model for each commissioned device and adds it to the group,
     * subgroup or location it is mapped to.
     */
    protected open suspend fun writeChangesToCloudOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        // Every entry, main and element, becomes its own DeviceModel keyed by MAC and elementId.
        // meshAddress and name are force-unwrapped, so a device reaching this step without them
        // throws NullPointerException instead of returning Err.
        for (device in builder.devices.sortedBy { it.id }) {
            val model = DeviceModel.createNewDeviceForLocation(
                builder.location.id,
                DeviceId(device.device.mac, device.elementId),
                device.setWifiResponseModel?.wifiMacAddress?.value,
                device.setWifiResponseModel?.ssid,
                device.device.deviceType,
                device.meshAddress!!,
                device.name!!,
                device.switchId,
                device.loadType
            )
            // A device with no mapping entry falls into else and throws NotImplementedError. The
            // onFailure lambda returns from this function, so the first failed add stops the loop,
            // and models added before it remain.
            when (val whereToAdd = builder.deviceMapping[device.id]) {
                is WhereToAddDevice.Group -> groupService.addDeviceToGroup(whereToAdd.groupId, model)
                is WhereToAddDevice.Subgroup -> groupService.addDeviceToSubgroup(whereToAdd.subgroupId, model)
                is WhereToAddDevice.UnGroupedDevices -> locationService.addDevice(builder.location.id, model)
                else -> throw NotImplementedError()
            }.onFailure { return Err(it) }
        }

        log.i("writeChangesToCloudOperation complete")

        return Ok(Unit)
    }

    /**
     * Queries the firmware version of every main device being commissioned. Failures are only logged.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun queryFirmwareVersion(builder: CommissionBuilder): Result<Unit, GEError> {
        // Only main device ids are queried, one DeviceStateManager each. A failed firmware request
        // is logged and does not change the result.
        builder.devices
            .map { it.id }
            .filter { it.isMainDevice }
            .forEach { deviceId ->
                val deviceStateManager = deviceService.getDeviceStateManager(deviceId)
                val fwResult = deviceStateManager.requireFirmwareVersion()
                if (fwResult is Err) {
                    log.e(fwResult.error, "Can't get firmware version of $deviceId")
                }
            }
        return getOk()
    }

    /**
     * Disconnects the commissioned devices if any device in the location is single chipped.
     * Otherwise the devices are left to disconnect on their own.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun disconnectOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        log.i("disconnectOperation start")

        val devicesInLocation = deviceService.getDevices(DeviceFilter.Location(builder.location.id))
        // The check covers every device the device service lists for the location, not only the
        // devices in this builder.
        val singleChippedDevices = devicesInLocation.any { it.type.isSingleChip }
        if (singleChippedDevices) {
            builder.devices.asSequence().filter { !it.isElement }.forEach { device ->
                val bleController = getBleDeviceController(device)
                // The disconnect is started without waiting for it, so the step can complete while
                // connections are still closing.
                bleController.disconnectAsync()
            }
        }

        log.i("disconnectOperation complete")

        return getOk()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected suspend fun getBleDeviceController(device: CommissionDevice): BleDeviceController {
        // The controller is looked up by the MAC's main DeviceId, so a main device and its
        // elements share one controller. The cast throws ClassCastException if the returned
        // controller is not a BleDeviceController.
        return deviceService.getUncommissionedDeviceController(device.locationId, DeviceId.main(device.device.mac), device.device.deviceType) as BleDeviceController
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private companion object {
        /**
         * Number of commissioning tries of a device after which a failed commissioning
         * requires a factory reset.
         */
        const val MAX_COMMISSION_TRIES: Int = 2
    }
}
