/*
 * Loads the devices that support brightness, tracks which list items the user has selected, and
 * sends one combined power, brightness and color command to the selected devices. Device
 * observation starts at construction and writes either the device list or the error into the
 * state's devices field. The toggle methods only rewrite selectedIds. setToDevices builds its
 * device filter from the state at call time and sends in viewModelScope.
 */
package com.selrono.oneapp.control.lighting.applyto

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ApplyToViewModel(
  initialState: ApplyToViewState,
  private val observeDevicesUseCase: ObserveDevicesUseCase,
  private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<ApplyToViewState, Unit>(initialState) {

  init {
    fetchDevices()
  }

  private fun fetchDevices() {
    observeDevicesUseCase.observe(ObserveDevicesUseCase.Params(
      predicate = { it.supportsAll(Component.Brightness.Key) }
    ))
      .catch { e ->
        Timber.e(e, "Failed to fetch devices")
        // Once the flow fails, catch ends it, so devices keeps this error and gets no further
        // updates until a new view model is made.
        updateState { it.copy(devices = Complete.withError(e)) }
      }
      .onEach { devices ->
        updateState { it.copy(devices = Complete.withSuccess(devices)) }
      }
      .launchIn(viewModelScope)
  }

  fun toggleItem(item: ApplyToListItem) {
    // toggle on individual item
    updateState {
      it.copy(
        selectedIds = if (it.selectedIds.contains(item.id)) it.selectedIds - item.id
        else it.selectedIds + item.id
      )
    }
  }

  fun toggleRoom(item: RoomListItem) {
    // deselect all items in the room if all are selected, otherwise select all of them
    updateState {
      val items = it.roomItems(item.room)
      val ids = items.map { item -> item.id }
      // all is true for an empty room, so removing its empty id set leaves the selection
      // unchanged. With items a and b and selection {a}, the first call gives {a, b} and a second
      // call gives {}.
      val allSelected = items.all { item -> it.selectedIds.contains(item.id) }
      it.copy(
        selectedIds = if (allSelected) it.selectedIds - ids.toSet()
        else it.selectedIds + ids
      )
    }
  }

  fun clearAllSelections() {
    updateState { it.copy(selectedIds = emptySet()) }
  }

  fun setToDevices(brightness: Int, color: Color) {
    // A brightness of 0 sends on = false, so dimming to zero turns the devices off.
    val command = Command.SetCombo(on = brightness != 0, brightness = brightness, color = color)
    // The filter is taken from the selection now, so selection changes after this call do not
    // change which devices receive the command.
    val predicate = state.value.getSelectedPredicate()
    sendCommandToDevices(command, predicate)
  }

  private fun sendCommandToDevices(command: Command, predicate: (Device) -> Boolean) {
    viewModelScope.launch {
      val result = sendDeviceCommandUseCase
        .invoke(SendDeviceCommandUseCase.Params(command, predicate))
      // Both outcomes are only logged, so a failed send leaves the state unchanged.
      if (result is Err) {
        Timber.d(result.error, "Failed to send device command: $command")
      }
      if (result is Ok) {
        Timber.d("Successfully sent device command: $command")
      }
    }
  }

  class Factory @Inject constructor(
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
  ) {
    fun create() = ApplyToViewModel(ApplyToViewState(), observeDevicesUseCase, sendDeviceCommandUseCase)
  }
}
