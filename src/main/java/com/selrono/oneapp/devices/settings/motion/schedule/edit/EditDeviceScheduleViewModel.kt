/*
 * Backs the screen that edits one time slot of a device's motion sensor schedule. On creation it
 * reads the device's sensor schedule once and copies the chosen slot's values into the view state.
 * Setters then change that state, and a start time change also starts a validation run whose
 * result sets isScheduleItemValid. Saving compares the state's updated item with the stored one,
 * then either reports no change or sends a set-schedule command, reporting the outcome as a
 * one-off message. The Factory builds instances by pairing injected use cases with a device id and
 * slot given at runtime.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.mapBoth
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.MissingSensorScheduleTimeSlot
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.ValidateMotionSensorScheduleUpdateUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.value
import java.time.LocalTime
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

class EditDeviceScheduleViewModel constructor(
    initialState: EditDeviceScheduleViewState,
    private val deviceId: DeviceId,
    private val timeSlot: MotionSensorScheduleTimeSlot,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val validateMotionSensorScheduleUpdateUseCase: ValidateMotionSensorScheduleUpdateUseCase,
) : BaseViewModel<EditDeviceScheduleViewState, EditDeviceScheduleMessage>(initialState) {
    /**
     * Holds the latest validation coroutine so that a newer start time can cancel a run still in
     * flight.
     */
    private var validationJob: Job? = null

    init {
        // Loading starts as soon as the view model exists, with no call needed from the screen.
        loadSchedule()
    }

    fun setEnabled(enabled: Boolean) = updateState { copy(enabled = enabled) }
    fun setSimpleMode(enabled: Boolean) = updateState { copy(simpleMode = enabled) }
    /**
     * Only a start time change triggers validation; the other setters update state without
     * re-checking the item.
     */
    fun setStart(time: LocalTime) {
        updateState { copy(startTime = time) }
        validateScheduleItem()
    }

    fun setBrightness(brightness: Int) = updateState { copy(brightness = brightness) }
    fun setCct(cct: CCTColor) = updateState { copy(cct = cct) }

    private fun validateScheduleItem() {
        // Cancelling the previous run means only the last start time's result sets
        // isScheduleItemValid; e.g. setting 08:00 then 09:00 in quick succession lets only the
        // 09:00 check write its result.
        validationJob?.cancel()
        validationJob = viewModelScope.launch {
            // This is read inside the coroutine, so it reflects the state when the job runs, after
            // the start time update.
            val updatedItem = state.value.updatedItem

            // Any failure, whatever the error, just marks the item invalid; the error itself is
            // neither stored nor logged.
            validateMotionSensorScheduleUpdateUseCase(
                ValidateMotionSensorScheduleUpdateUseCase.Params(deviceId, timeSlot, updatedItem),
            ).mapBoth(
                success = {
                    setState { copy(isScheduleItemValid = true) }
                },
                failure = { error ->
                    setState { copy(isScheduleItemValid = false) }
                }
            )
        }
    }

    fun saveSchedule() {
        viewModelScope.launch {
            // saving is set before the work and cleared at the end on every path that finishes
            // normally, including when no schedule is loaded.
            setState { copy(saving = true) }
            val currentState = state.value
            val updatedItem = currentState.updatedItem
            // When schedule.value is null, nothing is sent and no message is emitted.
            currentState.schedule.value?.let { schedule ->
                if (updatedItem == schedule.items[timeSlot]) {
                    // An item equal to the stored one for this slot skips the command and reports
                    // NotChanged instead.
                    Timber.i("TimeSlot item hasn't been changed, skipping update")
                    sendMessage(EditDeviceScheduleMessage.NotChanged)
                } else {
                    // The command carries the slot and the whole updated item; success or failure
                    // only becomes a message, and the schedule held in state is not refreshed
                    // here.
                    sendDeviceCommandUseCase(
                        SendDeviceCommandUseCase.Params(deviceId, Command.SetMotionSensorSchedule(timeSlot, updatedItem)),
                    ).mapBoth(
                        success = {
                            sendMessage(EditDeviceScheduleMessage.SuccessfulUpdate)
                        },
                        failure = { error ->
                            sendMessage(EditDeviceScheduleMessage.UnknownError)
                            Timber.e(error, "Failed to change sensor schedule")
                        },
                    )
                }
            }
            setState { copy(saving = false) }
        }
    }

    private fun loadSchedule() {
        viewModelScope.launch {
            try {
                // mapNotNull skips device emissions without a sensor schedule component, and
                // first() takes the earliest one that has it, so later device changes are not
                // picked up.
                observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
                    .mapNotNull { it.get(Component.SensorSchedule.Key)?.sensorSchedule }
                    .first().let { schedule ->
                        val item = schedule.items[timeSlot] ?: throw MissingSensorScheduleTimeSlot()

                        // Copies each field of the slot's item into state so the editor starts
                        // from the stored values.
                        setState {
                            copy(
                                schedule = Complete.withSuccess(schedule),
                                enabled = item.enabled,
                                simpleMode = item.simpleMode,
                                startTime = item.startTime,
                                endTime = item.endTime,
                                brightness = item.brightness,
                                cct = item.cct,
                            )
                        }
                    }
            } catch (e: Exception) {
                // Cancellation is neither logged nor recorded; any other failure, including
                // MissingSensorScheduleTimeSlot when the slot is absent, becomes an error result
                // in state.
                if (e !is CancellationException) {
                    Timber.e(e, "Failed to load motion sensor schedule")
                    setState { copy(schedule = Complete.withError(e)) }
                }
            }
        }
    }

    /**
     * Injected use cases are held here so callers pass only the device id and slot; each create
     * call returns a new view model with a default view state.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val validateMotionSensorScheduleUpdateUseCase: ValidateMotionSensorScheduleUpdateUseCase,
    ) {
        fun create(deviceId: DeviceId, timeslot: MotionSensorScheduleTimeSlot) =
            EditDeviceScheduleViewModel(
                EditDeviceScheduleViewState(),
                deviceId, timeslot,
                observeDeviceUseCase, sendDeviceCommandUseCase,
                validateMotionSensorScheduleUpdateUseCase,
            )
    }
}
