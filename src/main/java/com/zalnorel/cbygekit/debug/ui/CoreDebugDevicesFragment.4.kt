package com.zalnorel.cbygekit.debug.ui

import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.services.scenes.SceneType
import com.zalnorel.cbygekit.services.scenes.ScheduleDay
import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoreDebugDevicesFragment : Fragment() {

  private lateinit var deviceItems: List<DeviceItem>

  private fun addScene() {
    // Every listed device gets the same state: on, brightness 100, CCTColor(100).
    val listOfDevices = deviceItems.map { deviceItem -> deviceItem.deviceId }
    // With no devices no scene is created, so the service never receives an empty device list.
    if (listOfDevices.isEmpty()) {
      log.i("Devices not found")
      return
    }

    // Runs off the main thread; lifecycleScope cancels the request if the fragment is destroyed
    // before it returns.
    lifecycleScope.launch(Dispatchers.IO) {
      val result = sceneService.createScene(
        locationId = getLocationId(),
        name = "Scene 1",
        type = SceneType.CUSTOM,
        deviceState = listOfDevices.map { deviceId ->
          SceneService.SceneDeviceState(
            deviceId = deviceId,
            powerState = SceneDeviceStateComponent.PowerStateComponent(PowerState.ON),
            brightness = SceneDeviceStateComponent.BrightnessComponent(100),
            color = SceneDeviceStateComponent.ColorComponent(CCTColor(100)),
          )
        },
        schedule = SceneService.Schedule(
          enabled = true,
          initialExecutionDate = LocalDateTime.now().plusMinutes(2),
          scheduledDaysOfWeek = setOf(
            ScheduleDay.MONDAY,
            ScheduleDay.TUESDAY,
            ScheduleDay.WEDNESDAY,
            ScheduleDay.THURSDAY,
            ScheduleDay.FRIDAY,
          ),
          sceneFadeTime = ScheduleFade.FADE_10_SECONDS
        )
      )
      // The result is exactly one of Ok or Err, so exactly one of these two branches logs.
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
      // Uses the same fixed SceneId as executeScene, so both act on one scene for the current
      // location.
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
      val result = sceneService.executeScene(SceneId(getLocationId(), 1, 0))
      if (result is Ok) {
        log.d { "Scene executed" }
      }
      if (result is Err) {
        log.e("Execute Scene: ${result.error}")
      }
    }
  }

  /**
   * Each tap builds a new popup from the chosen item; menu actions run in viewScope.
   */
  private fun onDeviceSelected(view: View, item: DeviceItem, viewScope: CoroutineScope) {
    PopupMenu(requireContext(), view).run {
      menu.createDeviceItemMenu(item, viewScope)
      show()
    }
  }

  private fun showDeviceInfo(view: View, item: DeviceItem, viewScope: CoroutineScope) {
    viewScope.launch {
      val deviceManager = deviceService.getDeviceManager(item.deviceId.mac)
      // A null controller shows "Unsupported", but a non-null one must be
      // BleDeviceControllerInternal or this cast throws ClassCastException.
      val bleConnectionLocks =
        (deviceService.getDeviceControllerOrNull(item.deviceId, ConnectionType.BLE) as BleDeviceControllerInternal?)
          ?.connectionLocks
          ?.map { it.tag }
          ?.toString()
          ?: "Unsupported"
      // Same rule as the BLE lookup: null shows "Unsupported", any other controller type throws on
      // the cast.
      val wifiConnectionLocks =
        (deviceService.getDeviceControllerOrNull(item.deviceId, ConnectionType.WIFI) as WifiDeviceControllerInternal?)
          ?.connectionLocks
          ?.map { it.tag }
          ?.toString()
          ?: "Unsupported"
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
    add(title)
      .setAction(action)
  }

  companion object {
    private val log: Logger = Logging.getLogger("CoreDebugDevicesFragment")
  }
}
