/*
 * Drives the detection schedule edit form. It watches the device, copies the matching schedule
 * into the form once, lets setters change form fields, and turns the form into a create, update or
 * delete command. With a null scheduleId the form starts from defaults and saving creates a
 * schedule; otherwise saving updates that schedule. Observation begins in init and keeps
 * refreshing the list of other schedules used for the duplicate check. Command results come back
 * as one-off ScheduleEditMessage values, while the saving flag in state brackets each command.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Form defaults used when there is no schedule or it is all-day, giving 08:00 to 17:00.
 */
val DEFAULT_START_TIME: LocalTime = LocalTime.of(8, 0)
val DEFAULT_END_TIME: LocalTime = LocalTime.of(17, 0)

class CameraDetectionScheduleEditViewModel(
    initialState: CameraDetectionScheduleEditViewState,
    private val deviceId: DeviceId,
    private val scheduleId: CameraScheduleTimerId?,
    private val sendCommandUseCase: SendDeviceCommandUseCase,
    private val observeDeviceUseCase: ObserveDeviceUseCase
) : BaseViewModel<CameraDetectionScheduleEditViewState, ScheduleEditMessage>(initialState) {

    init {
        observeDevice()
    }

    fun setEnabled(enabled: Boolean) {
        updateState {
            copy(enabled = enabled)
        }
    }

    fun setAllDay(enabled: Boolean) {
        updateState {
            copy(allDay = enabled)
        }
    }

    fun setStart(startTime: LocalTime) {
        updateState {
            copy(startTime = startTime)
        }
    }

    fun setEnd(endTime: LocalTime) {
        updateState {
            copy(endTime = endTime)
        }
    }

    fun setSelectedDays(selectedDays: Set<WeekDay>) {
        updateState {
            copy(selectedDays = selectedDays)
        }
    }

    // The chosen set is stored as disabledTypes, which saveSchedule sends as disabledEvents.
    fun setSelectedTypes(selectedType: Set<DetectionType>) {
        updateState {
            copy(disabledTypes = selectedType)
        }
    }

    fun saveSchedule() {
        // Reads one snapshot, so every field of the command comes from the same state.
        val state = state.value

        // Checked before any command is built; a duplicate only sends a message, and nothing goes
        // to the device.
        if (state.duplicatesExistingSchedule) {
            sendMessage(ScheduleEditMessage.ScheduleDuplicate)
            return
        }

        // A null scheduleId means a new schedule, and the same form fields feed both commands.
        val command = if (scheduleId == null) {
            Command.CreateDetectionSchedule(
                startTime = state.adjustedStartTime,
                endTime = state.adjustedEndTime,
                activeDays = state.selectedDays,
                disabledEvents = state.disabledTypes,
                enabled = state.enabled
            )
        } else {
            Command.UpdateDetectionSchedule(
                scheduleId = scheduleId,
                startTime = state.adjustedStartTime,
                endTime = state.adjustedEndTime,
                activeDays = state.selectedDays,
                disabledEvents = state.disabledTypes,
                enabled = state.enabled
            )
        }
        sendCommand(command)
    }

    fun deleteSchedule() {
        // Without a scheduleId there is no stored schedule to delete, so the call does nothing.
        scheduleId ?: return
        sendCommand(Command.DeleteDetectionSchedule(scheduleId))
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch {
                Timber.e(it, "Failed to load device with id: $deviceId")
            }
            .onEach {
                // Emissions without a detection schedule component are skipped and leave the state
                // untouched.
                val cameraSchedulesComponent = it[Component.CameraDetectionSchedule.Key] as? Component.CameraDetectionSchedule ?: return@onEach

                // We don't report our existing schedule as a duplicate
                val existingSchedules = cameraSchedulesComponent.schedule.filter {
                    // With a null scheduleId no stored schedule matches, so all of them are kept.
                    schedule -> schedule.scheduleId != scheduleId
                }
                val currentSchedule = scheduleId?.let {
                    cameraSchedulesComponent.schedule.firstOrNull { schedule -> schedule.scheduleId == scheduleId }
                }

                setState {
                    // Only the first emission fills the form; later ones refresh existingSchedules
                    // and currentSchedule but keep the user's edits.
                    if (!scheduleLoaded) {
                        copy(
                            existingSchedules = existingSchedules,
                            scheduleLoaded = true,
                            currentSchedule = currentSchedule,
                            enabled = currentSchedule?.active ?: true,
                            allDay = currentSchedule?.allDay ?: false,
                            startTime = when {
                                // For an all-day schedule the stored times are ignored, and the
                                // form shows 08:00 to 17:00.
                                currentSchedule?.allDay == true -> DEFAULT_START_TIME
                                else -> currentSchedule?.startTime ?: DEFAULT_START_TIME
                            },
                            endTime = when {
                                currentSchedule?.allDay == true -> DEFAULT_END_TIME
                                else -> currentSchedule?.endTime ?: DEFAULT_END_TIME
                            },
                            selectedDays = currentSchedule?.selectedDays ?: setOf(),
                            disabledTypes = currentSchedule?.disabledEvents ?: setOf()

                        )
                    } else {
                        copy(
                            existingSchedules = existingSchedules,
                            currentSchedule = currentSchedule
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun sendCommand(command: Command) {
        viewModelScope.launch {
            // saving is set before the suspend call and cleared after it for both result outcomes,
            // and the message is sent before it clears.
            setState { copy(saving = true) }
            val sendResult = sendCommandUseCase.invoke(SendDeviceCommandUseCase.Params(deviceId, command))
            sendResult
                .onFailure {
                    Timber.d("Command Failed")
                    sendMessage(ScheduleEditMessage.UnknownError)
                }
                .onSuccess {
                    Timber.d("Command Success")
                    sendMessage(ScheduleEditMessage.Success)
                }
            setState { copy(saving = false) }
        }
    }

    // Injects the use cases, while the ids come from the caller at create time.
    class Factory @Inject constructor(
        private val sendCommandUseCase: SendDeviceCommandUseCase,
        private val observeDeviceUseCase: ObserveDeviceUseCase
    ) {
        /**
         * Starts from a default state, which observeDevice fills once the device emits.
         */
        fun create(deviceId: DeviceId, scheduleId: CameraScheduleTimerId?): CameraDetectionScheduleEditViewModel {
            return CameraDetectionScheduleEditViewModel(
                CameraDetectionScheduleEditViewState(),
                deviceId,
                scheduleId,
                sendCommandUseCase,
                observeDeviceUseCase
            )
        }
    }
}
