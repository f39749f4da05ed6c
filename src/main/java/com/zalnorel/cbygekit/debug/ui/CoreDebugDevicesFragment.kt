/*
 * Shows the devices of the user's current location in a list and gives each one a popup of manual
 * debug actions: commands over several connection types, hub and Sol queries, data point and
 * thermostat settings, scene tests and firmware updates. The current location id feeds a device
 * observation that rebuilds the sorted DeviceItem list and hands it to the adapter, whose holders
 * open the per-device menu on click and a summary toast on long click. Menu entries are suspending
 * lambdas that setAction launches on every click. Each one resolves a controller for the chosen
 * connection type at click time and reports results through onResult as a toast or a log line.
 * Coroutines tied to a row run in the holder's scope, which is cleared on rebind or recycle. The
 * observers and the queue test run in GlobalScope and keep running after the screen is gone.
 */
package com.zalnorel.cbygekit.debug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalnorel.cbygekit.debug.ui.adapter.ListAdapter
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointRegistry
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.firmware.FirmwareService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.util.DataBytes
import com.selrono.gesdk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.zalnorel.cbygekit.foundation.model.macAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.KickOutDeviceCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubInfoCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubMeshNameAndPasswordCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.HubInfoNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubMeshNameAndPasswordNotification
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubTimeCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMeshStatusCommand
import com.zalnorel.cbygekit.services.devices.command.SetTimeCommand
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import java.time.LocalDateTime
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.SceneType
import com.zalnorel.cbygekit.services.scenes.ScheduleDay
import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.MenuItem
import com.zalnorel.cbygekit.product.ProductCategory
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager
import com.zalnorel.cbygekit.foundation.model.ChangeoverMode
import com.zalnorel.cbygekit.foundation.model.FanMode
import com.zalnorel.cbygekit.foundation.model.FanRunTime
import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.foundation.model.HvacType
import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.foundation.model.ThermostatPowerLine
import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.foundation.model.getThermostatSetpointRange
import android.util.Log
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.FanSpeed
import com.zalnorel.cbygekit.product.supportsWifi
import com.zalnorel.cbygekit.services.devices.command.QueryAutomationCommand
import com.zalnorel.cbygekit.services.devices.command.QueryDeviceGroupCommand
import com.zalnorel.cbygekit.services.devices.command.QueryDeviceSceneCommand
import com.zalnorel.cbygekit.services.devices.command.QueryDeviceTimeCommand
import com.zalnorel.cbygekit.services.devices.command.QueryFirmwareVersionCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMotionSensorScheduleCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMotionSensorSettingsCommand
import com.zalnorel.cbygekit.services.devices.command.QueryRGBCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiOtaUpdateStatusCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiRssiAndIpCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiStatusAndKeysCommand
import com.zalnorel.cbygekit.services.devices.command.SetBrightnessCommand
import com.zalnorel.cbygekit.services.devices.command.SetComboCommand
import com.zalnorel.cbygekit.services.devices.command.SetFanSpeedCommand
import com.zalnorel.cbygekit.services.devices.command.SetPowerStateCommand
import com.zalnorel.cbygekit.services.devices.command.SleepDeviceCommand
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import com.zalnorel.cbygekit.services.devices.command.QuerySolConfigCommand
import com.zalnorel.cbygekit.services.devices.command.SetSolConfigCommand
import com.zalnorel.cbygekit.services.devices.model.notification.SolConfigNotification
import com.zalnorel.cbygekit.services.devices.command.QueryHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.services.devices.command.SearchDevicesHubCommand
import com.zalnorel.cbygekit.services.devices.command.StartHubFirmwareUpdatesCommand
import android.net.Uri
import android.util.ArrayMap
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.util.toHexString
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import android.widget.TextView
import com.github.michaelbull.result.Result
import com.zalnorel.cbygekit.debug.ui.adapter.ListViewHolder
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import com.zalnorel.cbygekit.debug.publishTemperatureSetpoints
import com.zalnorel.cbygekit.debug.readTemperatureSetpoints
import com.zalnorel.cbygekit.debug.publishEcoTemperatureSetpoints
import com.zalnorel.cbygekit.debug.readEcoTemperatureSetpoints
import com.zalnorel.cbygekit.debug.setupThermostatDebugPreset
import com.zalnorel.cbygekit.debug.setupFilterReplacementMethod
import com.zalnorel.cbygekit.debug.setupDebugThermostatSchedule
import com.zalnorel.cbygekit.debug.setupDebugSensorSchedule


/**
 * Keeps the latest device snapshot in deviceModels and deviceItems and builds every menu from it.
 * Services are taken from the shared manager lazily. Controllers are fetched either when a menu is
 * built or when an entry is clicked, depending on the entry.
 */
class CoreDebugDevicesFragment : Fragment() {

    init {
        // TO_STRING_BYTES_LIMIT is assigned through the DataBytes type, not an instance, so it is
        // a process-wide setting. Constructing this fragment changes how every DataBytes value in
        // the app is printed, not just the ones shown here.
        DataBytes.TO_STRING_BYTES_LIMIT = 80
    }

    /**
     * The services are resolved on first access rather than at construction. The shared manager
     * therefore only has to be ready by the time a view is created or a menu entry runs, not when
     * the fragment object is instantiated.
     */
    internal val deviceService: DeviceServiceDefault by lazy { GEManager.deviceServiceDefault }
    internal val firmwareService: FirmwareService by lazy { GEManager.firmwareService }
    internal val locationService: LocationService by lazy { GEManager.locationService }
    internal val sceneService: SceneService by lazy { GEManager.sceneService }
    internal val thermostatService: ThermostatService by lazy { GEManager.thermostatService }

    /**
     * This is a getter, not a stored value, so defaultInstance is read again on every access,
     * including each time a device menu is built.
     */
    internal val dataPointRegistry: DataPointRegistry
        get() = DataPointRegistry.defaultInstance

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.core_debug_devices_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The general menu is attached to the toolbar button. The second button only resets the
        // notifications held in the current items; it does not touch any device.
        view.findViewById<View>(R.id.menuButton).setOnClickListener { showMenu(it) }
        view.findViewById<View>(R.id.clearNotificationsButton).setOnClickListener { clearNotifications() }

        // deviceListAdapter is declared further down, but property initializers run during
        // construction, so it already exists when onViewCreated attaches it.
        view.findViewById<RecyclerView>(R.id.deviceList).adapter = deviceListAdapter

        // A null location emits nothing, so the list keeps its previous content. When the location
        // changes, flatMapLatest cancels the old device observation before starting the new one,
        // so updates from a previous location cannot overwrite the list.
        observeLocationId()
            .filterNotNull()
            .flatMapLatest { deviceService.observeDevices(DeviceFilter.Location(it)) }
            .onEach { deviceModels ->
                this@CoreDebugDevicesFragment.deviceModels = deviceModels

                // Rows are ordered by the enum name of the device type. sortedBy is stable, so two
                // devices of the same type keep the order in which the service emitted them. New
                // DeviceItem objects are created each time, so a latestNotification set on an
                // earlier item is dropped when the next list arrives.
                deviceItems = deviceModels.sortedBy { device -> device.type.name }
                    .map { device -> DeviceItem(device.id, device.name, device.type) }

                // The whole list is replaced on every emission; there is no diffing step here.
                deviceListAdapter.updateData(deviceItems)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This second collection subscribes to the devices of every known location and merges
        // them. It has no onEach, so the emitted lists are discarded; the collection runs until
        // the view's lifecycle scope is cancelled, and a new location list restarts it through
        // flatMapLatest.
        locationService
            .observeLocations()
            .flatMapLatest { locations -> locations.map { deviceService.observeDevices(DeviceFilter.Location(it.id)) }.merge() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLocationId(): Flow<LocationId?> =
        GEManager.userLocationProvider.observeCurrentLocationId()

    /**
     * Takes only the current value of the location flow. If it is null, checkNotNull throws
     * IllegalStateException, which ends the calling coroutine. Every caller that needs a location,
     * including the hub controller lookup, goes through this.
     */
    private suspend fun getLocationId(): LocationId =
        checkNotNull(observeLocationId().first()) { "Current location is null" }

    /**
     * Inner adapter, so the holders it creates can reach the fragment's menus and scope.
     */
    private val deviceListAdapter = DeviceListAdapter()

    /**
     * Both lists are reassigned as a whole by the collector in onViewCreated. Code that reads them
     * gets whatever snapshot was last emitted, or empty lists before the first emission.
     */
    internal var deviceModels = emptyList<DeviceModel>()
    internal var deviceItems = emptyList<DeviceItem>()


    companion object {
        internal val log = Logging.getLogger("CoreDebugDevicesFragment")
    }

    // -------- Device menu / hub queries

    private fun showMenu(view: View) {
        // The general menu entries run through setAction, so each click launches its action in the
        // fragment's lifecycleScope, not in a row's scope.
        val popup = PopupMenu(requireContext(), view).apply {
            menu.add("Check firmware updates").setAction { checkFirmwareUpdates() }
            menu.add("Test request coordinator").setAction { testRequestCoordinator() }

            with(menu.addSubMenu("Scene")) {
                add("Add scene").setAction { addScene() }
                add("Execute scene").setAction { executeScene() }
                add("Delete scene").setAction { deleteScene() }
            }

            // Each hard reset entry targets a fixed device address and type built into this menu,
            // not a device taken from the list.
            with(menu.addSubMenu("Hard reset")) {
                addHardResetItem("78:6D:EB:68:03:08", DeviceType.ThermostatGenI)
                addHardResetItem("78:6D:EB:68:00:AA", DeviceType.ThermostatGenI)
            }
        }
        popup.show()
    }

    // Temporarily assigns the device to this location so it can be reached, kicks it out,
    // then drops the assignment again.
    private fun Menu.addHardResetItem(deviceMac: String, deviceType: DeviceType) {
        // The address is parsed once, when the menu is built, and the parsed value is captured by
        // the click action.
        val mac = macAddress(deviceMac)
        add("$deviceMac / $deviceType").setAction {
            // The assignment has to be in place before the controller is requested, so the
            // uncommissioned device can be reached at its own mesh address in the current
            // location. getLocationId throws if there is no current location, and in that case
            // nothing below runs.
            deviceService.putAddressAssignment(
                mac,
                getLocationId(),
                MeshAddress.SELF,
                deviceType,
            )

            // The Result of the kick-out command is not inspected, so the steps below continue
            // whether the device acknowledged it or not.
            deviceService
                .getUncommissionedDeviceController(DeviceId.main(mac), deviceType)
                .sendCommand(KickOutDeviceCommand())

            // Removing the assignment undoes the temporary mapping that was added at the start of
            // this action.
            deviceService.removeAddressAssignments(mac)
        }
    }

    private suspend fun queryHubMeshNameAndPassword() {
        // If there is no internal hub controller, this returns silently and shows no feedback. A
        // failed command is only logged, through onResult.
        val hubController = getHubDeviceController() ?: return
        val result = hubController.sendCommand(QueryHubMeshNameAndPasswordCommand())
        result.onResult { notification: HubMeshNameAndPasswordNotification ->
            Toast.makeText(requireContext(), notification.toString(), Toast.LENGTH_LONG).show()
        }
    }

    private suspend fun queryHubInfo() {
        // Same shape as queryHubMeshNameAndPassword: a missing hub controller returns silently,
        // success shows the notification's toString in a long toast, and failure is logged.
        val hubController = getHubDeviceController() ?: return
        val result = hubController.sendCommand(QueryHubInfoCommand())
        result.onResult { notification: HubInfoNotification ->
            Toast.makeText(requireContext(), notification.toString(), Toast.LENGTH_LONG).show()
        }
    }


    private suspend fun queryHubDeviceList() {
        val controller = getHubDeviceController() ?: return
        // The success value is passed to a HubDeviceListToast that is built with this fragment and
        // then invoked as a function.
        controller.sendCommand(QueryHubDeviceListCommand())
            .onResult { hubDeviceList -> HubDeviceListToast(this)(hubDeviceList) }
    }

    private suspend fun queryHubMeshStatus() {
        val controller = getHubDeviceController() ?: return
        // The mesh status query goes through the hub controller, and a successful reply is shown
        // through HubMeshStatusToast.
        controller.sendCommand(QueryMeshStatusCommand())
            .onResult { meshStatus -> HubMeshStatusToast(this)(meshStatus) }
    }

    // Sets the hub clock to a fixed test date and time.
    private suspend fun setHubTime() {
        val controller = getHubDeviceController() ?: return
        val dateTime = LocalDateTime.of(2021, 4, 12, 17, 15)
        controller.sendCommand(SetTimeCommand(dateTime))
    }

    private suspend fun queryHubTime() {
        val controller = getHubDeviceController() ?: return
        // The reply is shown through HubTimeToast. It can be compared with the value written by
        // setHubTime.
        controller.sendCommand(QueryHubTimeCommand())
            .onResult { hubTime -> HubTimeToast(this)(hubTime) }
    }

    private suspend fun checkFirmwareUpdates() {
        val locationId = getLocationId()
        val deviceService = deviceService
        // first() takes one snapshot of the location's devices; devices added later are not
        // included. Only main-device ids are kept, so several ids that share a MAC collapse to
        // their main entry.
        val deviceIds = deviceService.observeDevices(DeviceFilter.Location(locationId)).first()
            .map { device -> device.id }.filter(DeviceId::isMainDevice)
        val firmwareService = firmwareService
        // The check is scoped to the current location and the filtered id list. The meaning of the
        // boolean argument is defined by FirmwareService.
        firmwareService.performFirmwareUpdatesCheck(locationId, deviceIds, true)
    }

    private fun clearNotifications() {
        // The DeviceItem objects are changed in place rather than replaced. The adapter is not
        // given a new list, so it is told to redraw every row.
        deviceItems.forEach { it.latestNotification = null }
        deviceListAdapter.notifyDataSetChanged()
    }


  private fun addScene() {
    // Uses whatever deviceItems holds at click time. With no devices it logs and returns, so no
    // empty scene is created.
    val listOfDevices = deviceItems.map { deviceItem -> deviceItem.deviceId }
    if (listOfDevices.isEmpty()) {
      log.i("Devices not found")
      return
    }

    // The scene call runs on the IO dispatcher inside the fragment's lifecycleScope, so it is
    // cancelled if the fragment is destroyed.
    lifecycleScope.launch(Dispatchers.IO) {
      // Every device gets the same state: on, brightness 100 and CCT value 100. The schedule is
      // enabled, starts two minutes after the click, repeats Monday to Friday and uses a 10 second
      // fade. The start time is taken from the phone's clock when the coroutine runs.
      val result = sceneService.createScene(
        locationId = getLocationId(),
        name = "Scene 1",
        type = SceneType.CUSTOM,
        sceneDeviceStates = listOfDevices.map { deviceId ->
          SceneService.SceneDeviceState(
            deviceId,
            SceneDeviceStateComponent.PowerStateComponent(PowerState.ON),
            SceneDeviceStateComponent.BrightnessComponent(100),
            SceneDeviceStateComponent.ColorComponent(CCTColor(100)),
          )
        },
        schedule = SceneService.Schedule(
          enabled = true,
          startTime = LocalDateTime.now().plusMinutes(2),
          days = setOf(
            ScheduleDay.MONDAY,
            ScheduleDay.TUESDAY,
            ScheduleDay.WEDNESDAY,
            ScheduleDay.THURSDAY,
            ScheduleDay.FRIDAY,
          ),
          fade = ScheduleFade.FADE_10_SECONDS
        )
      )
      // Exactly one of the two checks below matches, because a Result is either Ok or Err.
      if (result is Ok) {
        log.d { "Created scene: ${result.value}" }
      }
      if (result is Err) {
        log.e("Create Scene: ${result.error}")
      }
    }
  }

  private fun deleteScene() {
    lifecycleScope.launch(Dispatchers.IO) {
      // Targets a fixed SceneId built from the current location and the constants 1 and 0. This
      // only finds a scene if one exists under that id, for example one made by addScene.
      val result = sceneService.deleteScene(SceneId(getLocationId(), 1, 0))
      if (result is Ok) {
        log.d { "Scene deleted" }
      }
      if (result is Err) {
        log.e("Delete Scene: ${result.error}")
      }
    }
  }

  private fun executeScene() {
    lifecycleScope.launch(Dispatchers.IO) {
      // Runs the same fixed scene id as deleteScene, so both entries act on one and the same
      // scene.
      val result = sceneService.executeScene(SceneId(getLocationId(), 1, 0))
      if (result is Ok) {
        log.d { "Scene executed" }
      }
      if (result is Err) {
        log.e("Execute Scene: ${result.error}")
      }
    }
  }

  private fun onDeviceSelected(view: View, item: DeviceItem, viewScope: CoroutineScope) {
    // createDeviceItemMenu fills part of the menu synchronously and appends the connection, data
    // point and thermostat submenus from a coroutine. show() is called right away, so those
    // submenus are added after the popup has been requested.
    PopupMenu(requireContext(), view).run {
      menu.createDeviceItemMenu(item, viewScope)
      show()
    }
  }

  private fun showDeviceInfo(view: View, item: DeviceItem, viewScope: CoroutineScope) {
    viewScope.launch {
      // This runs in the row's viewScope, so rebinding or recycling the row before the lookups
      // finish cancels the toast.
      val deviceManager = deviceService.getDeviceManager(item.deviceId.mac)
      // A null controller for a connection type turns into the text "Unsupported". Otherwise the
      // tags of the controller's current connection locks are listed, for example
      // "[FirmwareUpdate]" while updateFirmware holds its lock.
      val bleConnectionLocks =
        (deviceService.getDeviceControllerOrNull(item.deviceId, ConnectionType.BLE) as BleDeviceControllerInternal?)
          ?.connectionLocks
          ?.map { it.tag }
          ?.toString()
          ?: "Unsupported"
      val wifiConnectionLocks =
        (deviceService.getDeviceControllerOrNull(item.deviceId, ConnectionType.WIFI) as WifiDeviceControllerInternal?)
          ?.connectionLocks
          ?.map { it.tag }
          ?.toString()
          ?: "Unsupported"
      // view.context is used instead of requireContext(), so the toast is shown with the row's
      // context.
      Toast.makeText(
        view.context,
        "Type: ${item.type}\n" +
          "Supports: ${deviceManager.supportedConnectionTypes}\n" +
          "BLE locks: $bleConnectionLocks\n" +
          "WiFi locks: $wifiConnectionLocks",
        Toast.LENGTH_LONG
      ).show()
    }
  }

  private fun Menu.createMenuItem(
    title: CharSequence,
    action: suspend () -> Unit,
  ) {
    // Thin wrapper so menus can be built from a title and a suspending action; the click handling
    // lives in setAction.
    add(title)
      .setAction(action)
  }

    private fun MenuItem.setAction(action: suspend () -> Any?) {
        // Each click starts a new coroutine in the fragment's lifecycleScope. Two quick clicks run
        // the action twice, concurrently, and all of them are cancelled when the fragment is
        // destroyed. The action's return value is ignored.
        setOnMenuItemClickListener {
            lifecycleScope.launch {
                action()
            }
            // Returning true marks the click as handled, so the menu does not pass it on to any
            // other handler.
            true
        }
    }

    /**
     * BLE is the direct link to the device itself; the menus label it "BLE self". The return type
     * is the internal controller, so the cast must hold for the service's BLE controller.
     */
    internal suspend fun getBleDeviceController(deviceId: DeviceId): BleDeviceControllerInternal =
        deviceService.getDeviceController(deviceId, ConnectionType.BLE)

    /**
     * BLE_PROXY is the controller the menus label "BLE mesh", for reaching the device through the
     * mesh rather than over its own link.
     */
    suspend fun getBleMeshDeviceController(deviceId: DeviceId): DeviceController =
        deviceService.getDeviceController(deviceId, ConnectionType.BLE_PROXY)

    /**
     * Used for the "wifi self" entries and for the Wi-Fi connect and disconnect actions.
     */
    internal suspend fun getWifiDeviceController(deviceId: DeviceId): WifiDeviceControllerInternal =
        deviceService.getDeviceController(deviceId, ConnectionType.WIFI)

    // Null when the hub controller is not an internal one.
    private suspend fun getHubDeviceController(): HubDeviceControllerInternal? =
        deviceService.getHubDeviceController(getLocationId()) as? HubDeviceControllerInternal

    /**
     * WIFI_PROXY is the controller the menus label "wifi proxy".
     */
    private suspend fun getWifiProxyDeviceController(deviceId: DeviceId): DeviceController =
        deviceService.getDeviceController(deviceId, ConnectionType.WIFI_PROXY)


    private fun Menu.createDeviceItemMenu(item: DeviceItem, viewScope: CoroutineScope) {
        val deviceId = item.deviceId
        // Hubs get the hub menu. Sol hubs also get the Sol menu and the full device actions, other
        // hubs get no device actions, and non-hub devices get device actions only.
        if (item.type.isHub()) {
            createHubMenu(item, viewScope)
            if (item.type.productCategory == ProductCategory.Sol) {
                createSolMenu(this, item, viewScope)
                createDeviceActionsMenu(item, viewScope)
            }
        } else {
            createDeviceActionsMenu(item, viewScope)
        }
        // The device manager lookup and the controllers are fetched in the row's scope, so the
        // submenus below are only added if that coroutine completes before the row is rebound or
        // recycled.
        viewScope.launch {
            val deviceManager = deviceService.getDeviceManager(deviceId.mac)
            if (deviceManager.supportedConnectionTypes.contains(ConnectionType.BLE)) {
                val bleMenu = addSubMenu("BLE")
                // The controller is fetched once, when the menu is built, and every entry in this
                // submenu reuses that instance.
                val bleDeviceController = getBleDeviceController(deviceId)
                bleMenu.createMenuItem("Connect") { bleDeviceController.connect() }
                bleMenu.createMenuItem("Disconnect") { DisconnectDeviceAction(bleDeviceController)() }
                bleMenu.createMenuItem("Disconnect others") { disconnectOtherBleDevices(item) }
            }
            if (deviceManager.supportedConnectionTypes.contains(ConnectionType.WIFI)) {
                val wifiMenu = addSubMenu("Wi-Fi")
                // As with BLE, one Wi-Fi controller is resolved while the menu is built and shared
                // by the three entries.
                val wifiDeviceController = getWifiDeviceController(deviceId)
                wifiMenu.createMenuItem("Connect") { wifiDeviceController.connect() }
                wifiMenu.createMenuItem("Disconnect") { disconnectWifiDevice(wifiDeviceController) }
                wifiMenu.createMenuItem("Disconnect others") { disconnectOtherWifiDevices(item) }
            }
            // The data point menu exists only for device types whose supportsDataPoints is true.
            // The manager is cast to XlinkDeviceDataPointManager, so these entries assume that
            // implementation.
            if (deviceManager.deviceType.supportsDataPoints) {
                val dataPointMenu = addSubMenu("DataPoint")
                val dataPointManager = deviceService.getDeviceDataPointManager(deviceId) as XlinkDeviceDataPointManager
                run {
                    val otaMenu = dataPointMenu.addSubMenu("OTA")
                    otaMenu.createMenuItem("Disable auto OTA") { publishAutoOtaUpdateDisabled(dataPointManager) }
                    otaMenu.createMenuItem("Enable auto OTA") { publishAutoOtaUpdateEnabled(dataPointManager) }
                    otaMenu.createMenuItem("Check updates") { publishOtaUpdateCheck(dataPointManager) }
                    otaMenu.createMenuItem("Upgrade") { publishOtaUpdateUpgrade(dataPointManager) }
                }
                run {
                    val readSettingMenu = dataPointMenu.addSubMenu("Read setting")
                    // All registered keys are filtered to the SETTING role and sorted by their
                    // string form, so the submenu order does not depend on the registry's
                    // iteration order.
                    val settingKeys = dataPointRegistry.getAllKeys()
                        .filter { it.metaData.role == DataPoint.Role.SETTING }
                        .sortedBy { it.toString() }
                    for (key in settingKeys) {
                        val title = key.toString()
                        readSettingMenu.createMenuItem(title) {
                            // The key is cast to the generic DataPoint key type so that a single
                            // readSetting call accepts any setting key.
                            dataPointManager.readSetting(key as DataPoint.Key<DataPoint>)
                        }
                    }
                }
                // The first entry works through the settings one by one, the second asks for all
                // of them together; the observer is given this fragment as an argument.
                dataPointMenu.createMenuItem("Read each setting") { readAllDataPointSettings(dataPointManager) }
                dataPointMenu.createMenuItem("Request all settings") { requestAllDataPointSettings(dataPointManager) }
                dataPointMenu.createMenuItem("Observe data points map") { dataPointManager.observeDataPointMap(this@CoreDebugDevicesFragment) }
            }
            // The thermostat menu depends on the product type, not on supportsDataPoints, although
            // it drives the data point manager.
            if (item.type.productType == ProductType.Thermostat) {
                createThermostatMenuItems(
                    addSubMenu("Thermostat"),
                    item,
                    viewScope
                )
            }
        }
    }

    // Builds the thermostat debug menu for the given device.
    private suspend fun createThermostatMenuItems(
        menu: Menu,
        item: DeviceItem,
        viewScope: CoroutineScope
    ) {
        // The three managers are fetched once, when the menu is built, and are captured by every
        // thermostat entry.
        val dataPointManager = deviceService.getDeviceDataPointManager(item.deviceId)
        val scheduleManager = thermostatService.getScheduleManager(item.deviceId)
        val sensorManager = thermostatService.getSensorManager(item.deviceId)

        menu.createMenuItem("Publish temperature setpoints") {
            publishTemperatureSetpoints(dataPointManager)
        }
        menu.createMenuItem("Read temperature setpoints") {
            readTemperatureSetpoints(dataPointManager)
        }
        menu.createMenuItem("Publish ECO temperature setpoints") {
            publishEcoTemperatureSetpoints(dataPointManager)
        }
        menu.createMenuItem("Read ECO temperature setpoints") {
            readEcoTemperatureSetpoints(dataPointManager)
        }

        menu.addSubMenu("Observe").apply {
            createMenuItem("Realtime Temperature & Humidity") {
                observeRealtimeTemperatureHumidity(dataPointManager, this@CoreDebugDevicesFragment)
            }
            createMenuItem("Temperature setpoints") {
                observeTemperatureSetpoints(dataPointManager, this@CoreDebugDevicesFragment)
            }
            createMenuItem("Fan run mode status") {
                observeFanRunModeStatus(dataPointManager, this@CoreDebugDevicesFragment)
            }
        }

        menu.addSubMenu("Presets").apply {
            createMenuItem("Setup thermostat") { setupThermostatDebugPreset(dataPointManager) }
            createMenuItem("Set cooling") { publishCoolSetpointPreset(dataPointManager) }
            createMenuItem("Set auto") { dataPointManager.publishThermostatDefaults() }
            createMenuItem("Setup filter replacement method") { setupFilterReplacementMethod(dataPointManager) }
        }

        menu.addSubMenu("Thermostat Schedules").apply {
            // The schedule observer is given the row's viewScope, so it stops when that row is
            // rebound or recycled, not when the menu closes.
            createMenuItem("Observe all schedules") { scheduleManager.observeThermostatSchedules(viewScope) }
            createMenuItem("Request all schedules") { scheduleManager.requestAllThermostatSchedules() }
            createMenuItem("Setup debug schedule") { setupDebugThermostatSchedule(dataPointManager) }
        }

        menu.addSubMenu("Sensor Schedules").apply {
            createMenuItem("Request all schedules") { sensorManager.requestAllSensorSchedules() }
            createMenuItem("Setup debug schedule") { setupDebugSensorSchedule(dataPointManager) }
        }

        menu.addSubMenu("Set thermostat mode").apply {
            // One entry is added per ThermostatMode constant, so a new constant shows up in this
            // menu without further changes.
            ThermostatMode.values().forEach {
                createMenuItem(it.name) { publishThermostatMode(dataPointManager, it) }
            }
        }

        // Builds a three-level grid: unit, setpoint type, then one entry per value in
        // getThermostatSetpointRange for that pair. The number of entries is the sum of the range
        // sizes over both units and all setpoint types.
        listOf(TemperatureUnit.CELSIUS, TemperatureUnit.FAHRENHEIT).forEach { unit ->
            menu.addSubMenu("Set temperature - ${unit.short}").apply {
                TemperatureSetpointType.values().forEach { type ->
                    addSubMenu(type.name).apply {
                        // Each raw range value is wrapped in a Temperature of the submenu's unit,
                        // and the entry title is that Temperature's toString.
                        getThermostatSetpointRange(type, unit)
                            .map { Temperature(it, unit) }
                            .forEach { temperature ->
                                createMenuItem(temperature.toString()) {
                                    publishTemperatureSetpoint(dataPointManager, type, temperature)
                                }
                            }
                    }
                }
            }
        }

        menu.addSubMenu("Set fan mode").apply {
            FanMode.values().forEach {
                createMenuItem(it.name) { publishFanMode(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set run mode").apply {
            // Only PERMANENT and SCHEDULE are offered, not every ThermostatRunMode constant.
            listOf(ThermostatRunMode.PERMANENT, ThermostatRunMode.SCHEDULE).forEach {
                createMenuItem(it.name) { publishThermostatRunMode(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set HVAC type").apply {
            HvacType.values().forEach {
                createMenuItem(it.name) { publishThermostatHvacType(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set furnace type").apply {
            FurnaceType.values().forEach {
                createMenuItem(it.name) { publishFurnaceType(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set aux furnace type").apply {
            FurnaceType.values().forEach {
                createMenuItem(it.name) { publishAuxFurnaceType(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set power line").apply {
            ThermostatPowerLine.values().forEach {
                createMenuItem(it.name) { publishThermostatPowerLine(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set heat pump changeover mode").apply {
            ChangeoverMode.values().forEach {
                createMenuItem(it.name) { publishChangeoverMode(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set temperature unit").apply {
            TemperatureUnit.values().forEach {
                createMenuItem(it.name) { publishTemperatureUnit(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set min fan run time").apply {
            FanRunTime.values().forEach {
                // Titles use dataPointValue followed by "minutes", not the enum name.
                createMenuItem("${it.dataPointValue} minutes") { publishFanRunTime(dataPointManager, it) }
            }
        }

        menu.addSubMenu("Set early on").apply {
            // The list index is passed as the value, so "Enabled" sends 0 and "Disabled" sends 1.
            listOf("Enabled", "Disabled").forEachIndexed { index, text ->
                createMenuItem(text) { publishThermostatEarlyOn(dataPointManager, index) }
            }
        }

        // Both sensor entries receive the fragment and the selected item.
        menu.createMenuItem("Add external sensors") { addTestSensors(this@CoreDebugDevicesFragment, item) }
        menu.createMenuItem("Remove external sensors") { removeTestSensors(this@CoreDebugDevicesFragment, item) }
    }

    // Builds the debug actions of a device: commands, state observers, firmware update and a queue test.
    private fun Menu.createDeviceActionsMenu(item: DeviceItem, viewScope: CoroutineScope) {
        val deviceId = item.deviceId

        // The commands below are added to one submenu. Some depend on capabilities or on Wi-Fi
        // support, and the rest are added for every device that reaches this menu.
        val commandsMenu = addSubMenu("Commands")

        commandsMenu.createMenuItem("Query time (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryDeviceTimeCommand())
        }

        // Light commands
        if (Capability.Combo in item.type.capabilities) {
            // These entries exist only for types with the Combo capability and are sent through
            // the mesh controller.
            commandsMenu.createMenuItem("Set brightness to 1 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetBrightnessCommand(1))
            }
            commandsMenu.createMenuItem("Set brightness to 99 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetBrightnessCommand(99))
            }
            commandsMenu.createMenuItem("Send combo with brightness 1 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetComboCommand(PowerState.ON, 1, null))
            }
            commandsMenu.createMenuItem("Send combo with brightness 99 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetComboCommand(PowerState.ON, 99, null))
            }
            // Random.nextInt(10, 100) excludes the upper bound, so brightness is 10 to 99 and the
            // CCT value is 1 to 99.
            commandsMenu.createMenuItem("Set Combo Random CCT (wifi proxy)") {
                getWifiProxyDeviceController(deviceId)
                    .sendCommand(SetComboCommand(
                        PowerState.ON,
                        Random.nextInt(10, 100),
                        CCTColor(Random.nextInt(1, 100))
                    ))
            }
            commandsMenu.createMenuItem("Set Combo Off (wifi proxy)") {
                // Power off with null brightness and colour, so only the power state is set.
                getWifiProxyDeviceController(deviceId)
                    .sendCommand(SetComboCommand(
                        PowerState.OFF,
                        null,
                        null
                    ))
            }
        }

        if (Capability.RGBColor in item.type.capabilities) {
            commandsMenu.createMenuItem("Query RGB (wifi proxy)") {
                getWifiProxyDeviceController(deviceId)
                    .sendCommand(QueryRGBCommand())
            }
        }

        if (Capability.FanSpeed in item.type.capabilities) {
            commandsMenu.createMenuItem("Set Random Fan Speed (wifi proxy)") {
                // Only resolves the wifi proxy controller; no command is sent.
                getWifiProxyDeviceController(deviceId)
            }
            commandsMenu.createMenuItem("Set Random Fan Speed (routing)") {
                // Picks an index from 0 to size minus 1, so every FanSpeed constant can be chosen
                // with equal chance. The routing controller is requested without a connection
                // type, so the service picks the path.
                deviceService.getDeviceController(deviceId)
                    .sendCommand(SetFanSpeedCommand(FanSpeed.values()[Random.nextInt(FanSpeed.values().size)]))
            }
        }

        // Unlike the "wifi self" entries, this one is not gated on supportsWifi.
        commandsMenu.createMenuItem("Query WiFi RSSI (wifi proxy)") {
            getWifiProxyDeviceController(deviceId)
                .sendCommand(QueryWifiRssiAndIpCommand())
        }

        // The "wifi self" power commands are offered only for types where supportsWifi is true.
        if (item.type.supportsWifi) {
            commandsMenu.createMenuItem("Turn ON (wifi self)") {
                getWifiDeviceController(deviceId)
                    .sendCommand(SetPowerStateCommand(PowerState.ON))
            }
            commandsMenu.createMenuItem("Turn OFF (wifi self)") {
                getWifiDeviceController(deviceId)
                    .sendCommand(SetPowerStateCommand(PowerState.OFF))
            }
        }

        commandsMenu.createMenuItem("Turn ON (wifi proxy)") {
            getWifiProxyDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.ON))
        }
        commandsMenu.createMenuItem("Turn OFF (wifi proxy)") {
            getWifiProxyDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.OFF))
        }
        // The routing variants pass no connection type and leave the choice of link to the device
        // service.
        commandsMenu.createMenuItem("Turn ON (routing)") {
            deviceService.getDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.ON))
        }
        commandsMenu.createMenuItem("Turn OFF (routing)") {
            deviceService.getDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.OFF))
        }

        if (item.type.supportsWifi) {
            commandsMenu.createMenuItem("Query mesh status (wifi self)") {
                getWifiDeviceController(deviceId)
                    .sendCommand(QueryMeshStatusCommand())
            }
        }

        commandsMenu.createMenuItem("Query firmware version (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryFirmwareVersionCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query firmware version (BLE mesh)") {
            // The mesh query is the only command here with a retry count, set to 3.
            getBleMeshDeviceController(deviceId)
                .sendCommand(
                    QueryFirmwareVersionCommand()
                        .setRetryCount(3)
                )
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query firmware version (broadcast)") {
            testFirmwareVersionBroadcast(deviceId)
        }

        commandsMenu.createMenuItem("Query OTA Update Status (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryWifiOtaUpdateStatusCommand(false))
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }
        commandsMenu.createMenuItem("Query OTA Update Status (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryWifiOtaUpdateStatusCommand(false))
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query OTA Update Status (broadcast)") {
            // The multicast goes out through the BLE link of the selected device to the broadcast
            // address. The Result is not inspected here; testFirmwareVersionBroadcast and its
            // siblings are the variants that collect the replies.
            getBleDeviceController(deviceId)
                .sendMulticastCommand(QueryWifiOtaUpdateStatusCommand(false), MeshAddress.BROADCAST)
        }

        commandsMenu.createMenuItem("Query RGB status (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryRGBCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query RGB status (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryRGBCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query RGB status (broadcast)") {
            testRgbStatusBroadcast(deviceId)
        }

        commandsMenu.createMenuItem("Query WiFi RSSI and IP (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryWifiRssiAndIpCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi RSSI and IP (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryWifiRssiAndIpCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi connection status (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryWifiStatusAndKeysCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi connection status (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryWifiStatusAndKeysCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi RSSI and IP (broadcast)") {
            testWifiRssiAndIpBroadcast(deviceId)
        }

        // Sleep is offered only for types with the Sleep capability, and success shows the device
        // id instead of the reply.
        if (Capability.Sleep in item.type.capabilities) {
            commandsMenu.createMenuItem("Sleep (BLE self)") {
                getBleDeviceController(deviceId)
                    .sendCommand(SleepDeviceCommand())
                    .onResult { Toast.makeText(requireContext(), "Sleep sent to $deviceId", Toast.LENGTH_LONG).show() }
            }
        }

        commandsMenu.createMenuItem("Query device groups (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryDeviceGroupCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }
        commandsMenu.createMenuItem("Query device groups (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryDeviceGroupCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query device scenes (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryDeviceSceneCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query scene schedules (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryAutomationCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query sensor schedule (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryMotionSensorScheduleCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }
        commandsMenu.createMenuItem("Query sensor settings (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryMotionSensorSettingsCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Kick out (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(KickOutDeviceCommand())
        }

        val observeMenu = addSubMenu("Observe")

        // Each click adds another collector in GlobalScope, so repeated clicks log the same change
        // several times. These collectors keep logging after the screen or fragment is gone.
        observeMenu.createMenuItem("Power State") {
            deviceService.getDeviceStateManager(deviceId)
                .observePowerState()
                .onEach { Log.d("CoreDebugDevices", "$deviceId (${item.type}) power state: $it") }
                .launchIn(GlobalScope)
        }

        observeMenu.createMenuItem("Brightness") {
            deviceService.getDeviceStateManager(deviceId)
                .observeBrightness()
                .onEach { Log.d("CoreDebugDevices", "$deviceId (${item.type}) brightness: $it") }
                .launchIn(GlobalScope)
        }

        observeMenu.createMenuItem("Color State") {
            deviceService.getDeviceStateManager(deviceId)
                .observeColorState()
                .onEach { Log.d("CoreDebugDevices", "$deviceId (${item.type}) color state: $it") }
                .launchIn(GlobalScope)
        }

        // Wi-Fi capable types update over the air through FirmwareService. Other types read a
        // local file whose name comes from getFirmwareFileName, which throws for types it does not
        // map.
        if (item.type.supportsWifi) {
            createMenuItem("Update firmware (OTA)") {
                firmwareService
                    .updateDevice(getLocationId(), item.deviceId.mac)
            }
        } else {
            createMenuItem("Update firmware (BLE)") {
                updateFirmwareFromMedia(deviceId, getFirmwareFileName(item.type))
            }
        }

        // Sends 25 combo commands with brightness 1 to 25, each from its own GlobalScope
        // coroutine. With a 340 ms pause after each launch the loop takes about 25 × 340 = 8500
        // ms, and because the sends are not awaited, several can be in flight at once.
        createMenuItem("Test SetComboCommand queue") {
            for (i in 0 until 25) {
                GlobalScope.launch {
                    deviceService.getDeviceController(item.deviceId)
                        .sendCommand(SetComboCommand(PowerState.ON, i + 1, null))
                }
                delay(340)
            }
        }
    }

    //region Sol
    private fun createSolMenu(parentMenu : Menu, item: DeviceItem, viewScope: CoroutineScope){
        // The Sol commands go to the location's hub controller, not to a controller picked by this
        // item's device id.
        val dev_id      =item.deviceId
        val solMenu      = parentMenu.addSubMenu("Sol")


        // If there is no internal hub controller, nothing is sent. The Result of the set command
        // is not inspected.
        solMenu.add("Set Sol Control").setAction {
            getHubDeviceController()?.let { deviceController ->
               var v= SetSolConfigCommand(true,true,true)
              deviceController.sendCommand(v)
            }
        }
        solMenu.add("Query Sol Control").setAction {
            // A successful reply is shown in a short toast; a failure is logged by onResult.
            getHubDeviceController()?.let { deviceController ->
                deviceController.sendCommand(
                    QuerySolConfigCommand())
                    .onResult { notification: SolConfigNotification ->
                        Toast.makeText(requireContext(), notification.toString(), Toast.LENGTH_SHORT).show()
                    }
            }
        }


    }

    //endregion




    private fun getFirmwareFileName(deviceType: DeviceType):String{

        var firmwareFileName =""
        // Maps four standalone device types to firmware file names. Any other type throws, which
        // ends the click's coroutine. updateFirmware later checks that the name contains the
        // device type's hex value.
        when(deviceType){


            DeviceType.FullColorBR30TCOGenIIStandalone ->
                firmwareFileName ="RGB-BR30-TCO-ST_0x20_V3-2-46_2020-06-12.bin"
            DeviceType.CSleepA19GenIStandalone ->
                firmwareFileName ="C-Sleep_0x05_V3-3-132_2020-03-19.bin"
            DeviceType.FullColorStripTCOGenIIStandalone ->
                firmwareFileName ="RGB-Strip-TCO-ST_0x22_V2-4-16_2020-03-18.bin"
            DeviceType.FullColorA19TCOGenIIStandalone ->
                firmwareFileName ="RGB-ST-TCO_0x1E_V3-2-46_2020-06-12.bin"
            else -> {throw  Exception("Unexpected device type: $deviceType")}
        }
        return firmwareFileName
    }

    // Adds the "Hub" submenu and wires each entry to its hub action.
    private fun Menu.createHubMenu(item: DeviceItem, viewScope: CoroutineScope) {
        // Most entries here skip silently when getHubDeviceController returns null.
        addSubMenu("Hub").run {
            add("Query mesh status").setAction {
                queryHubMeshStatus()
            }
            add("Query device list").setAction {
                queryHubDeviceList()
            }
            add("Start search devices").setAction {
                // The parameterless command is labelled start and the (0, 0) form is labelled
                // stop; the meaning of the two arguments is defined by SearchDevicesHubCommand.
                getHubDeviceController()?.let { controller ->
                    controller.sendCommand(SearchDevicesHubCommand())
                }
            }
            add("Stop search devices").setAction {
                getHubDeviceController()?.let { controller ->
                    controller.sendCommand(SearchDevicesHubCommand(0, 0))
                }
            }
            // The power command is multicast from the hub to the broadcast address rather than
            // sent to one device.
            add("Broadcast ON").setAction {
                getHubDeviceController()?.let { controller ->
                    controller.sendMulticastCommand(SetPowerStateCommand(PowerState.ON), MeshAddress.BROADCAST)
                }
            }
            add("Broadcast OFF").setAction {
                getHubDeviceController()?.let { controller ->
                    controller.sendMulticastCommand(SetPowerStateCommand(PowerState.OFF), MeshAddress.BROADCAST)
                }
            }
            add("Query hub info").setAction {
                queryHubInfo()
            }
            add("Query mesh name and password").setAction {
                queryHubMeshNameAndPassword()
            }
            add("Query firmware updates").setAction {
                // Unlike the entries above, these two use !!, so a missing internal hub controller
                // ends the coroutine with a NullPointerException instead of skipping.
                val controller = getHubDeviceController()!!
                controller.sendCommand(QueryHubFirmwareUpdatesCommand(false))
                    .onResult {
                        Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show()
                    }
            }
            add("Start firmware updates").setAction {
                val controller = getHubDeviceController()!!
                // This is multicast to the hub's own address. The empty onResult still logs a
                // failure.
                controller.sendMulticastCommand(StartHubFirmwareUpdatesCommand(false), MeshAddress.SELF)
                    .onResult { }
            }
            add("Set hub time").setAction {
                setHubTime()
            }
            add("Query hub time").setAction {
                queryHubTime()
            }
        }
    }

    private suspend fun testFirmwareVersionBroadcast(deviceId: DeviceId) {
        // The map is local to this call and keyed by the sender's address, so it holds at most one
        // reply per device for this broadcast.
        val map = ArrayMap<Any, Any>()
        // The replies arrive as a flow inside the successful Result. They are collected in the
        // fragment's lifecycleScope, so collection continues after this function returns and stops
        // when the fragment is destroyed.
        getBleDeviceController(deviceId).sendMulticastCommand(QueryFirmwareVersionCommand(),
            MeshAddress.BROADCAST).onResult { result ->
            lifecycleScope.launch {
                result.collect {
                    // If a device answers again, its first answer stays and later ones are ignored.
                    if (!map.contains(it.sourceAddress)) {
                        map[it.sourceAddress] = it
                    }
                }
            }
        }
    }

    private suspend fun testRgbStatusBroadcast(deviceId: DeviceId) {
        // Same pattern as testFirmwareVersionBroadcast, but for RGB replies: the first reply per
        // source address is kept.
        val map = ArrayMap<Any, Any>()
        getBleDeviceController(deviceId).sendMulticastCommand(QueryRGBCommand(),
            MeshAddress.BROADCAST).onResult { result ->
            lifecycleScope.launch {
                result.collect {
                    if (!map.contains(it.sourceAddress)) {
                        map[it.sourceAddress] = it
                    }
                }
            }
        }
    }

    private suspend fun testWifiRssiAndIpBroadcast(deviceId: DeviceId) {
        // Same pattern again for Wi-Fi RSSI and IP replies, collected into a map local to this
        // call.
        val map = ArrayMap<Any, Any>()
        getBleDeviceController(deviceId).sendMulticastCommand(QueryWifiRssiAndIpCommand(),
            MeshAddress.BROADCAST).onResult { result ->
            lifecycleScope.launch {
                result.collect {
                    if (!map.contains(it.sourceAddress)) {
                        map[it.sourceAddress] = it
                    }
                }
            }
        }
    }

    private suspend fun updateFirmwareFromAsset(assetName: String, mac: String) {
        // Builds a file URI from the asset name and hands it to updateFirmware, which does all the
        // checks.
        return updateFirmware(DeviceId.main(mac), Uri.parse("file://android_asset/$assetName"))
    }

    private suspend fun updateFirmwareFromMedia(deviceId: DeviceId, mediaFileName: String) {
        // The file is looked up by name in the app's directory under Android/data on external
        // storage, using the package name from the current context.
        return updateFirmware(deviceId,
            Uri.parse("file:///sdcard/Android/data/${requireContext().packageName}/"
                + mediaFileName))
    }

    private suspend fun updateFirmware(deviceId: DeviceId, firmwareUri: Uri) {
        // Stream access, file reading and the BLE write all run on the IO dispatcher, so none of
        // them block the main thread.
        return withContext(Dispatchers.IO) {
            // openInputStream may return null; that is turned into an IllegalStateException naming
            // the URI.
            val stream = requireContext().contentResolver.openInputStream(
                firmwareUri) ?: error("Can't open $firmwareUri")
            stream.use {
                // The device must be known to the service, and the file's last path segment must
                // contain "0x" plus the hex form of the type value, compared ignoring case. If
                // toHexString gives "1e", the name "RGB-ST-TCO_0x1E_..." passes, while a file for
                // another type fails before any byte is sent.
                val deviceModel = deviceService.getDevice(deviceId) ?: error("Device not found")
                // The firmware file name must contain the device type as "0x<hex>"
                check(firmwareUri.lastPathSegment?.contains("0x${deviceModel.type.value.toHexString()}", true)
                    ?: false) { "Illegal firmware file: $firmwareUri" }
                // The whole image is read into memory before the connection is touched, and the
                // stream is closed when use ends.
                val bytes = stream.readBytes()
                val controller = getBleDeviceController(deviceId)
                // A BALANCED connection lock is held under the tag "FirmwareUpdate", which is the
                // tag showDeviceInfo lists while the update runs.
                val lock = controller.newConnectionLock("FirmwareUpdate",
                    ConnectionPriority.BALANCED).acquire()
                try {
                    // Collecting the state flow drives the write; each state is only logged at
                    // verbose level. The call returns when the flow completes.
                    controller
                        .writeFirmwareImage(bytes, FirmwareVersion.UNKNOWN)
                        .collect { state ->
                            Log.v("CoreDebugDevicesFragment", "firmware update of ${deviceModel.type}: $state")
                        }
                } finally {
                    // The lock is released in finally, so it is freed when the write fails or the
                    // coroutine is cancelled.
                    lock.release()
                }
            }
        }
    }


    /**
     * Stress test: requests the RGB colour of randomly picked devices, with a growing delay
     * between requests.
     */
    private suspend fun testRequestCoordinator() {
        // The coordinator is taken for the current location, and deviceItems is read once, so
        // devices added later are not picked.
        val coordinator = deviceService.getRequestCoordinator(getLocationId())
        val items = deviceItems
        if (items.isEmpty()) {
            log.i("Devices not found")
            return
        }
        // The loop runs up to a million requests; in practice it stops when the fragment's
        // lifecycleScope is cancelled.
        for (i in 0 until 1000000) {
            val deviceId = items[Random.nextInt(items.size)].deviceId
            coordinator.requestRgbColor(deviceId)
            // The pause grows in 100 ms steps and wraps every 40 requests: i = 5 waits 500 ms, i =
            // 39 waits 3900 ms, i = 40 waits 0 ms. i is converted to Long before multiplying, so
            // the product cannot overflow Int.
            delay(i.toLong() * 100 % 4000)
        }
    }

    /**
     * Calls [onSuccess] with the value of a successful result and logs the error otherwise.
     */
    private fun <T, E> Result<T, E>.onResult(onSuccess: (T) -> Unit) {
        // Exactly one branch runs. A failure is logged and not rethrown, so the calling action
        // finishes normally.
        if (this is Ok) {
            onSuccess(value)
        }
        if (this is Err) {
            log.e("Command failed: $error")
        }
    }

    /**
     * latestNotification is a mutable var inside a data class, so it takes part in equals and
     * hashCode. Changing it in place, as clearNotifications does, changes how the item compares.
     */
    data class DeviceItem(
        val deviceId: DeviceId,
        val name: String,
        val type: DeviceType,
        var latestNotification: StatusNotification? = null
    )

    /**
     * View holder for a device item.
     *
     * The coroutines it launches run in a scope whose children are cancelled when the holder is
     * rebound or recycled.
     */
    inner class DeviceItemHolder(private val root: View) : ListViewHolder<DeviceItem>(root) {
        // Views.
        val nameView = root.findViewById<TextView>(R.id.deviceName)
        /**
         * All views are looked up once per holder and reused on every rebind.
         */
        val deviceTypeView = root.findViewById<TextView>(R.id.deviceType)
        val connectionsView = root.findViewById<TextView>(R.id.deviceConnections)
        val bleConnectionStateView = root.findViewById<TextView>(R.id.bleConnectionState)
        val wifiConnectionStateView = root.findViewById<TextView>(R.id.wifiConnectionState)
        val availabilityStateView = root.findViewById<TextView>(R.id.availabilityState)
        val deviceIdView = root.findViewById<TextView>(R.id.deviceId)
        val notificationView = root.findViewById<TextView>(R.id.notification)

        /**
         * The SupervisorJob has the fragment's lifecycle job as parent, so destroying the fragment
         * cancels it. A failing child coroutine does not cancel the holder's job or its other
         * children.
         */
        private val job = SupervisorJob(lifecycleScope.coroutineContext[Job])

        /**
         * Old work is cancelled before the new scope is made, so an unfinished menu build or bind
         * for a previous item cannot write into this row.
         */
        override fun onBind(item: DeviceItem) {
            // Cancel the viewScope just in case recycle was not called.
            job.cancelChildren()

            // The viewScope lives within the fragment's lifecycle scope and its children are
            // cancelled whenever the view is rebound or recycled.
            val viewScope = CoroutineScope(lifecycleScope.coroutineContext + job)

            // The click handler captures the item and scope of this bind; the next bind replaces
            // the listener.
            root.setOnClickListener {
                onDeviceSelected(root, item, viewScope)
            }

            // Returning true consumes the long press, so the normal click handler does not also
            // open the menu.
            root.setOnLongClickListener {
                showDeviceInfo(root, item, viewScope)

                return@setOnLongClickListener true
            }

            // Launch a job on the viewScope. It is cancelled when the fragment's lifecycle ends
            // or the view is rebound or recycled.
            viewScope.launch {
                // Only name, type, id and notification are shown. The connection, BLE, Wi-Fi and
                // availability views are not filled in here.
                nameView.text = item.name
                deviceTypeView.text = item.type.toString()
                deviceIdView.text = item.deviceId.toString()
                notificationView.text = item.latestNotification?.toString()
            }
        }

        /**
         * Cancels the coroutines launched for the bound item.
         */
        override fun onRecycle() {
            // Only the children are cancelled; the job itself stays active, so the same holder can
            // launch work again on its next bind.
            job.cancelChildren()
        }
    }

    /**
     * Short label for a connection type.
     */
    internal val ConnectionType.caption: String
        get() = when (this) {
            // The when has no else branch, so adding a ConnectionType constant stops this from
            // compiling until the new constant gets a label.
            ConnectionType.BLE -> "B"
            ConnectionType.BLE_PROXY -> "M"
            ConnectionType.WIFI -> "W"
            ConnectionType.WIFI_PROXY -> "H"
            ConnectionType.ROUTING -> "R"
        }

    /**
     * List adapter that creates the device item holders.
     */
    private inner class DeviceListAdapter : ListAdapter<DeviceItem>() {
        /**
         * viewType is ignored, so every row uses the same layout, and each holder gets its own
         * freshly inflated view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.core_debug_device_list_item, parent, false)
            return DeviceItemHolder(view)
        }
    }
}

