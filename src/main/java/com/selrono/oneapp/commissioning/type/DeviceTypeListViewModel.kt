/*
 * Works out which kinds of device the current location may add, based on its live device list, and
 * publishes the result as view state. Observation starts in init and runs in viewModelScope, so it
 * stops when the view model is cleared. Each emitted list overwrites all three flags at once.
 */
package com.selrono.oneapp.commissioning.type

import androidx.lifecycle.viewModelScope

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.isHub

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class DeviceTypeListViewModel @Inject constructor(
  private val observeAllDevicesUseCase: ObserveAllDevicesUseCase
) : BaseViewModel<DeviceTypeListViewState, Unit>(DeviceTypeListViewState()) {

  init {
    observeDevices()
  }

  private fun observeDevices() {
    observeAllDevicesUseCase.observe()
      .catch { e ->
        Timber.e(e, "Unable to observe devices for current location")
        // catch sits before onEach, so it handles only failures from the use case's flow. It ends
        // the collection, and hasThermostat keeps its previous value.
        setState {
          copy(
            allowWifiDevices = Complete.withError(e),
            allowHubDevices = Complete.withError(e)
          )
        }
      }
      .onEach { list ->

        val hasHub = list.any { device -> device.classification.isHub() }

        // If the location has a hub, we do not allow adding WiFi devices
        val allowWifi = !hasHub

        // Hub devices can only be added while the location has no devices yet
        val allowHub = list.isEmpty()

        // For example, an empty list gives allowWifi true, allowHub true and hasThermostat false.
        // A list holding a hub and a thermostat gives false, false and true.
        val hasThermostat = list.any { device -> device.classification == DeviceClassification.Thermostat }

        setState {
          copy(
            allowWifiDevices = Complete.withSuccess(allowWifi),
            allowHubDevices = Complete.withSuccess(allowHub),
            hasThermostat = Complete.withSuccess(hasThermostat)
          )
        }
      }
      .launchIn(viewModelScope)
  }
}
