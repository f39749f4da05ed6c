/*
 * Turns a device's notifications on or off through Tuya's message service, and reads their state.
 * Notifications are off when a do-not-disturb schedule covers this device. toggleNotifications
 * first deletes or creates that schedule. Only if that succeeds does it set Tuya's device DND
 * setting to the opposite of the requested value. Each successful step writes the resulting flag
 * into the manager's device state in a coroutine launched on manager.scope, so the state may
 * change after the call has returned.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.extensions.awaitData
import com.tuya.smart.home.sdk.TuyaHomeSdk
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor is private, so instances come only from Factory.create.
 */
class TuyaNotificationControllerImpl private constructor(
    private val manager: TuyaDeviceManager,
) : TuyaNotificationController {

    private companion object {
        /**
         * This is a getter and not a stored value, so Timber.tag is applied again before each log
         * call.
         */
        val log: Timber.Tree get() = Timber.tag("TuyaNotificationControllerImpl")
    }

    class Factory @Inject constructor() {
        fun create(deviceManager: TuyaDeviceManager): TuyaNotificationController =
            TuyaNotificationControllerImpl(deviceManager)
    }

    override suspend fun toggleNotifications(enabled: Boolean): Result<Unit, TuyaError> {
        log.v("toggleNotifications $enabled for device id = ${manager.id}")
        // For enabled = true the schedule is deleted and the DND setting is set to false; for
        // false a schedule is created and the setting is set to true. If the first step fails,
        // andThen skips the second and returns that error.
        return (if (enabled) deleteDndSchedule() else createDndSchedule())
            .andThen { setDeviceDndMode(!enabled) }
            .also { log.v("toggleNotifications $enabled for device id = ${manager.id} = $it") }
    }

    private suspend fun deleteDndSchedule(): Result<Unit, TuyaError> {
        log.v("deleteDndSchedule for device id = ${manager.id}")
        return awaitData { callback -> TuyaHomeSdk.getMessageInstance().getDNDList(callback) }
            .map { schedules ->
                val deviceSchedule =
                    schedules.find { it.devIds.contains(manager.id.value) }
                // Takes only the first schedule listing this device, or null when none does.
                return@map deviceSchedule?.id
            }.andThen { scheduleId ->
                scheduleId ?: return@andThen Ok(Unit)
                awaitData { callback ->
                    TuyaHomeSdk.getMessageInstance().removeDNDWithTimerId(scheduleId, callback)
                }
            }.onSuccess {
                // The launched update is not awaited, and it also runs when no schedule existed.
                manager.scope.launch {
                    manager.modifyDeviceState { state ->
                        state.update(TuyaDeviceStatePart.Notifications(enabled = true))
                    }
                }
            }.map { }
            .also {
                log.v("deleteDndSchedule for device id = ${manager.id} = $it")
            }
    }

    private suspend fun createDndSchedule(): Result<Unit, TuyaError> {
        log.v("createDndSchedule for device id = ${manager.id}")
        return awaitData { callback ->
            TuyaHomeSdk.getMessageInstance().addDNDWithStartTime(
                "00:00", // Begin at 00:00
                "23:59", // End at 23:59
                manager.id.wrapInJsonArray(), // Create for single device
                "1111111", // Every day
                callback
            )
        }.onSuccess {
            // Records notifications as off only after Tuya accepted the new schedule.
            manager.scope.launch {
                manager.modifyDeviceState { state ->
                    state.update(TuyaDeviceStatePart.Notifications(enabled = false))
                }
            }
        }.map { }
            .also {
                log.v("createDndSchedule for device id = ${manager.id} = $it")
            }
    }

    /**
     * Tuya schedule accepts the device ids as a JSON array of strings, for example ["<device id>"].
     */
    private fun TuyaDeviceId.wrapInJsonArray(): String {
        // A device id value of abc gives ["abc"].
        return "[\"${value}\"]"
    }

    override suspend fun fetchNotificationStatus(): Result<Boolean, TuyaError> {
        log.v("fetchNotificationStatus for device id = ${manager.id}")
        // Any error from the list request is passed on, and the device state is then left
        // unchanged.
        return awaitData { callback -> TuyaHomeSdk.getMessageInstance().getDNDList(callback) }
            .map { schedules ->
                // Notifications are enabled when no schedule covers this device
                schedules.none { it.devIds.contains(manager.id.value) }
            }.onSuccess { result ->
                manager.scope.launch {
                    // Stores the derived flag, so the state matches the server-side schedules.
                    manager.modifyDeviceState { state ->
                        state.update(TuyaDeviceStatePart.Notifications(enabled = result))
                    }
                }
            }.also {
                log.v("fetchNotificationStatus for device id = ${manager.id} = $it")
            }
    }

    /**
     * Sets Tuya's device do-not-disturb setting.
     */
    private suspend fun setDeviceDndMode(enable: Boolean): Result<Unit, TuyaError> {
        log.v("setDeviceDndMode $enable for device id = ${manager.id}")
        // Tuya's response payload is dropped; callers only see success or a TuyaError.
        return awaitData { callback ->
            TuyaHomeSdk.getMessageInstance().setDeviceDNDSetting(enable, callback)
        }.map { }
            .also {
                log.v("setDeviceDndMode $enable for device id = ${manager.id} = $it")
            }
    }
}
