package com.zalnorel.cbygekit.debug.ui

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.product.ProductCategory
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoreDebugDevicesFragment : Fragment() {

    /**
     * Click returns true so the menu treats the item as handled. The action runs in the fragment's
     * lifecycleScope, is cancelled when the fragment is destroyed, and its result is discarded.
     */
    private fun MenuItem.setAction(action: suspend () -> Any?) {
        setOnMenuItemClickListener {
            lifecycleScope.launch {
                action()
            }
            true
        }
    }

    /**
     * The returned controller type is chosen by the connection type passed. The same holds for the
     * Wi-Fi and proxy getters.
     */
    suspend fun getBleDeviceController(deviceId: DeviceId): BleDeviceControllerInternal =
        deviceService.getDeviceController(deviceId, ConnectionType.BLE)

    suspend fun getBleMeshDeviceController(deviceId: DeviceId): DeviceController =
        deviceService.getDeviceController(deviceId, ConnectionType.BLE_PROXY)

    suspend fun getWifiDeviceController(deviceId: DeviceId): WifiDeviceControllerInternal =
        deviceService.getDeviceController(deviceId, ConnectionType.WIFI)

    // Null when the hub controller is not an internal one.
    private suspend fun getHubDeviceController(): HubDeviceControllerInternal? =
        deviceService.getHubDeviceController(getLocationId()) as? HubDeviceControllerInternal

    private suspend fun getWifiProxyDeviceController(deviceId: DeviceId): DeviceController =
        deviceService.getDeviceController(deviceId, ConnectionType.WIFI_PROXY)


    private fun Menu.createDeviceItemMenu(item: DeviceItem, viewScope: CoroutineScope) {
        val deviceId = item.deviceId
        // Hubs get the hub menu. Only Sol hubs also get the Sol and device-action menus, and
        // non-hubs get only device actions.
        if (item.type.isHub) {
            createHubMenu(item, viewScope)
            if (item.type.productCategory == ProductCategory.Sol) {
                createSolMenu(item, viewScope)
                createDeviceActionsMenu(item, viewScope)
            }
        } else {
            createDeviceActionsMenu(item, viewScope)
        }
        // These submenus are added asynchronously, after the items above. If viewScope is
        // cancelled before getDeviceManager returns, none of them appear.
        viewScope.launch {
            val deviceManager = deviceService.getDeviceManager(deviceId.mac)
            if (deviceManager.supportedConnectionTypes.contains(ConnectionType.BLE)) {
                val bleMenu = addSubMenu("BLE")
                // The controller is fetched once, when the menu is built, and every item below
                // reuses it.
                val bleDeviceController = getBleDeviceController(deviceId)
                bleMenu.createMenuItem("Connect") { bleDeviceController.connect() }
                bleMenu.createMenuItem("Disconnect") { bleDeviceController.disconnect() }
                bleMenu.createMenuItem("Disconnect others") { bleDisconnectOthers(this@CoreDebugDevicesFragment, item) }
            }
            if (deviceManager.supportedConnectionTypes.contains(ConnectionType.WIFI)) {
                val wifiMenu = addSubMenu("Wi-Fi")
                val wifiDeviceController = getWifiDeviceController(deviceId)
                wifiMenu.createMenuItem("Connect") { wifiDeviceController.connect() }
                wifiMenu.createMenuItem("Disconnect") { wifiDeviceController.disconnect() }
                wifiMenu.createMenuItem("Disconnect others") { wifiDisconnectOthers(this@CoreDebugDevicesFragment, item) }
            }
            if (deviceManager.deviceType.supportsDataPoints) {
                val dataPointMenu = addSubMenu("DataPoint")
                // Expects the data-point manager to be the Xlink one. Any other type throws here,
                // and the later submenus are not added.
                val dataPointManager = deviceManager.dataPointManager as XlinkDeviceDataPointManager
                run {
                    val otaMenu = dataPointMenu.addSubMenu("OTA")
                    otaMenu.createMenuItem("Disable auto OTA") { dataPointManager.disableAutoOta() }
                    otaMenu.createMenuItem("Enable auto OTA") { dataPointManager.enableAutoOta() }
                    otaMenu.createMenuItem("Check updates") { dataPointManager.checkUpdates() }
                    otaMenu.createMenuItem("Upgrade") { dataPointManager.upgrade() }
                }
                run {
                    val readSettingMenu = dataPointMenu.addSubMenu("Read setting")
                    // Only SETTING-role keys are listed, sorted by their text so the menu order
                    // stays the same between openings.
                    val settingKeys = dataPointRegistry.getAllKeys()
                        .filter { it.metaData.role == DataPoint.Role.SETTING }
                        .sortedBy { it.toString() }
                    for (key in settingKeys) {
                        val title = key.toString()
                        readSettingMenu.createMenuItem(title) {
                            // Generic types are erased, so this cast is not checked at runtime.
                            dataPointManager.readSetting(key as DataPoint.Key<Any>)
                        }
                    }
                }
                dataPointMenu.createMenuItem("Read each setting") { readEachSetting(this@CoreDebugDevicesFragment, dataPointManager) }
                dataPointMenu.createMenuItem("Request all settings") { requestAllSettings(this@CoreDebugDevicesFragment, dataPointManager) }
                dataPointMenu.createMenuItem("Observe data points map") { observeDataPointsMap(dataPointManager, this@CoreDebugDevicesFragment) }
            }
            if (item.type.productType == ProductType.Thermostat) {
                addSubMenu("Thermostat").createThermostatMenuItems(
                    item,
                    viewScope
                )
            }
        }
    }
}
