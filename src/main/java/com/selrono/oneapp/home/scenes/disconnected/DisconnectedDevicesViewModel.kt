/*
 * Keeps a view state listing which devices from a given set are currently unreachable. Observation
 * starts in init. The use case predicate narrows the device stream to the requested ids, and the
 * map step narrows it further to unreachable ones. Each emission replaces the state with a
 * success, while a stream failure is logged and stored as an error instead.
 */
package com.selrono.oneapp.home.scenes.disconnected

import androidx.lifecycle.viewModelScope

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.reachable

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class DisconnectedDevicesViewModel(
  private val deviceIds: Set<DeviceId>,
  private val observeDevicesUseCase: ObserveDevicesUseCase
) : BaseViewModel<DisconnectedDevicesViewState, Unit>(DisconnectedDevicesViewState()) {

  init {
    observeDevices()
  }

  private fun observeDevices() {
    val params = ObserveDevicesUseCase.Params(predicate = {
      deviceIds.contains(it.id)
    })
    observeDevicesUseCase.observe(params)
      // keep only the devices that are currently unreachable
      .map { devices -> devices.filter { !it.reachable } }
      .catch { error ->
        Timber.e(error, "Failed to observe disconnected devices")
        setState { copy(
          disconnectedDevices = Complete.withError(error)
        ) }
      }
      .onEach { devices ->
        setState { copy(
          disconnectedDevices = Complete.withSuccess(devices)
        ) }
      }.launchIn(viewModelScope)
  }

  class Factory @Inject constructor(
    private val observeDevicesUseCase: ObserveDevicesUseCase,
  ) {
    fun create(deviceIds: Set<DeviceId>) = DisconnectedDevicesViewModel(
      deviceIds,
      observeDevicesUseCase
    )
  }
}
