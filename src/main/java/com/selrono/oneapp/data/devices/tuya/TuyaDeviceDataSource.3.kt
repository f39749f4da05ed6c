package com.selrono.oneapp.data.devices.tuya

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.oneapp.domain.CommandNotSupported
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.WrongDeviceDataSource
import com.selrono.oneapp.domain.devices.camera.SdCardRecordMode
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.device.TuyaClipCameraData
import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.device.TuyaDpsRegistry
import com.selrono.tuyasdk.device.TuyaPreviewCameraData
import com.selrono.tuyasdk.device.mappers.ClipToTuyaPlaybackClipMapper
import com.selrono.tuyasdk.users.TuyaUserStateProvider
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Routes a Command to the Tuya device managers whose ids belong to devices fetched for a location.
 * It is a singleton, so every caller shares the same deviceManagers.
 */
@Singleton
class TuyaDeviceDataSource @Inject constructor(
    private val errorMapper: TuyaErrorMapper,
    private val clipToTuyaClipMapper: ClipToTuyaPlaybackClipMapper,
    private val userStateProvider: TuyaUserStateProvider,
) {

    /**
     * Sends the command to every fetched device that matches predicate and has a manager,
     * producing one Result per manager that reduceCompletions combines. Failures from the
     * per-command branch are passed through errorMapper and mapCompositeError. Early returns skip
     * that mapping.
     */
    suspend fun sendCommand(
        locationId: String,
        command: Command,
        predicate: (Device) -> Boolean
    ): Result<Unit, OneAppError> {
        // If fetch fails, getOrElse returns its error straight out of sendCommand, so that error
        // never goes through errorMapper.
        return fetch(locationId, predicate)
            .map { devices ->
                val ids = devices.mapTo(HashSet(), Device::id)
                // The return here leaves sendCommand, not just the lambda. If no matched device
                // has a manager, the result is DeviceNotFound and no command is sent. The ids are
                // kept in a HashSet so each key check is a set lookup.
                deviceManagers.value.filterKeys { it in ids }.values.toList().ifEmpty { return Err(DeviceNotFound()) }
            }
            .getOrElse { return Err(it) }
            .let {
                // Each branch maps the manager list to a list of Results, one per manager, in the
                // list's order.
                when (command) {
                    is Command.StartCameraPreview -> {
                        // The preview data is checked before any manager is touched, so a non-Tuya
                        // payload returns WrongDeviceDataSource and starts nothing.
                        val previewCameraData = command.previewCameraData as? TuyaPreviewCameraData ?: return Err(WrongDeviceDataSource())
                        it.map { manager ->
                            manager.controller.startPreview(command.quality, previewCameraData)
                        }
                    }

                    is Command.StopCameraPreview -> {
                        // As with start, a non-Tuya payload fails before any manager is asked to
                        // stop.
                        val previewCameraData = command.previewCameraData as? TuyaPreviewCameraData ?: return Err(WrongDeviceDataSource())
                        it.map { manager ->
                            manager.controller.stopPreview(previewCameraData)
                        }
                    }

                    is Command.SetCameraPrivateMode -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.PrivateMode(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMuteLive -> {
                        it.map { manager ->
                            manager.controller.mute(command.enabled)
                        }
                    }

                    is Command.SetCameraMuteRecording -> {
                        it.map { manager ->
                            manager.playbackManager.mute(command.enabled)
                        }
                    }

                    is Command.SetTalkToCamera -> {
                        // The live mute is changed only if talkToCamera succeeds. If it fails, the
                        // mute state is left as it was.
                        it.map { manager ->
                            manager.controller.talkToCamera(command.enabled).andThen {
                                // Set the live mute opposite to the talk state
                                manager.controller.mute(!command.enabled)
                            }
                        }
                    }

                    is Command.TakeCameraSnapshot -> {
                        it.map { manager ->
                            manager.takeSnapshot()
                        }
                    }

                    is Command.SetCameraLocalRecording -> {
                        it.map { manager ->
                            if (command.enabled) {
                                manager.startRecording()
                            } else {
                                manager.stopRecording()
                            }
                        }
                    }

                    is Command.SetCameraLiveVideoQuality -> {
                        it.map { manager ->
                            manager.controller.setQuality(command.quality)
                        }
                    }

                    is Command.PlayCameraClip -> {
                        // command.data is the same for every manager, so a non-Tuya payload hits
                        // the return on the first manager, before any clip plays. That return
                        // leaves sendCommand with an unmapped WrongDeviceDataSource.
                        it.map { manager ->
                            (command.data as? TuyaClipCameraData)?.let { tuyaClipData ->
                                manager.playbackManager.playClip(tuyaClipData.monitor, clipToTuyaClipMapper.map(command.clip), command.startTimeSec)
                            } ?: return Err(WrongDeviceDataSource())
                        }
                    }

                    is Command.PauseCameraPlayback -> {
                        it.map { manager ->
                            manager.playbackManager.pause(clipToTuyaClipMapper.map(command.clip), command.currentTimestamp)
                        }
                    }

                    is Command.PauseCameraPlaybackWithTimestamp -> {
                        // Same rule as PlayCameraClip: a non-Tuya payload returns before any
                        // manager pauses.
                        it.map { manager ->
                            (command.data as? TuyaClipCameraData)?.let { tuyaClipData ->
                                manager.playbackManager.pauseWithTimestamp(tuyaClipData.monitor, clipToTuyaClipMapper.map(command.clip), command.currentTimestamp)
                            } ?: return Err(WrongDeviceDataSource())
                        }
                    }

                    is Command.ResumeCameraPlayback -> {
                        it.map { manager ->
                            manager.playbackManager.resume(clipToTuyaClipMapper.map(command.clip), command.currentTimestamp)
                        }
                    }

                    is Command.StopCameraClip -> {
                        it.map { manager ->
                            manager.playbackManager.stop(clipToTuyaClipMapper.map(command.clip))
                        }
                    }

                    is Command.DeleteCameraClip -> {
                        it.map { manager ->
                            manager.playbackManager.deleteClip(clipToTuyaClipMapper.map(command.clip))
                        }
                    }

                    is Command.Delete -> {
                        // first() reads the user state once, suspending until the flow emits, and
                        // the value is not observed afterwards.
                        it.map { manager ->
                            val userState = userStateProvider.observeUserState().first()
                            // A logged-in user deletes the device through the manager's api.
                            // Otherwise only removeDevice is called with the raw id value.
                            if (userState.isLoggedIn) {
                                manager.api.deleteDevice()
                            } else {
                                removeDevice(manager.id.value)
                            }
                        }
                    }

                    is Command.Rename -> {
                        // The name is applied through renameDevice only after the api rename
                        // succeeds. A failed remote rename leaves the old name.
                        it.map { manager ->
                            manager.api.renameDevice(command.newName).andThen {
                                renameDevice(manager.id, command.newName)
                            }
                        }
                    }

                    is Command.SetRoom -> {
                        // This goes through setRoom with the location id rather than through the
                        // manager's api.
                        it.map { manager ->
                            setRoom(locationId, manager.id, command.roomId)
                        }
                    }

                    is Command.ResetCameraStream -> {
                        // reset returns nothing that is checked here, so this branch always
                        // reports success.
                        it.map { manager ->
                            manager.connectionManager.reset()
                            Ok(Unit)
                        }
                    }

                    is Command.SetCameraStatusLED -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.StatusLed(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraFlipVideo -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.FlipVideo(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraTimeWatermark -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.TimestampWatermark(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraRecordAudio -> {
                        // The flag is inverted: enabling audio recording publishes
                        // MuteAudioRecord(false).
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MuteAudioRecord(!command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraIrNightVision -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.IrNightVision(command.irNightVision)
                                )
                            )
                        }
                    }

                    is Command.SetExternalStorageEnabled -> {
                        // Both points go in one publish, so any change to the enabled flag, on or
                        // off, also sets the record mode to ByEvent.
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.RecordToSdCard(command.enabled),
                                    TuyaDps.RecordToSdCardMode(mode = SdCardRecordMode.ByEvent)
                                )
                            )
                        }
                    }

                    is Command.FormatExternalStorage -> {
                        // The local sdCardFormat flag is set only after the publish succeeds,
                        // without waiting for the device to report it. A failed publish leaves the
                        // state unchanged.
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.SdCardFormat(true)
                                )
                            ).onSuccess {
                                // Immediately mark card as formatting
                                manager.modifyDpsState { state -> state.copy(sdCardFormat = true) }
                            }
                        }
                    }

                    is Command.RefreshExternalStorageInfo -> {
                        // The card info dp ids are spread into the vararg, so an empty registry
                        // list makes a request with no ids.
                        it.map { manager ->
                            manager.api.requestDpUpdate(
                                *TuyaDpsRegistry.getCardInfoDpIds().toTypedArray()
                            )
                        }
                    }

                    is Command.SetCameraPeopleDetectionEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.PeopleDetectionFilterEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionDetectionEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionDetectionEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionDetectionSensitivity -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionDetectionSensitivity(command.level)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionZoneEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionZoneEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionZone -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionZone(command.zone)
                                )
                            )
                        }
                    }

                    is Command.SetCameraNoiseDetectionEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.NoiseDetectionEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraNoiseDetectionSensitivity -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.NoiseDetectionSensitivity(command.level)
                                )
                            )
                        }
                    }

                    is Command.CheckCloudStorage -> {
                        // The fetched credentials are discarded. Only whether the fetch succeeded
                        // or failed reaches the caller.
                        it.map { manager ->
                            manager.api.fetchCloudPlaybackCredentials().ignoreResult()
                        }
                    }

                    is Command.CreateDetectionSchedule -> {
                        it.map { manager ->
                            manager.timerController.createTimer(
                                command.startTime,
                                command.endTime,
                                command.activeDays,
                                command.disabledEvents,
                                command.enabled,
                            )
                        }
                    }

                    is Command.RefreshDetectionSchedule -> {
                        it.map { manager ->
                            manager.timerController.getTimers()
                        }
                    }

                    is Command.UpdateDetectionSchedule -> {
                        it.map { manager ->
                            manager.timerController.updateTimer(
                                command.scheduleId,
                                command.startTime,
                                command.endTime,
                                command.activeDays,
                                command.disabledEvents,
                                command.enabled,
                            )
                        }
                    }

                    is Command.DeleteDetectionSchedule -> {
                        it.map { manager ->
                            manager.timerController.deleteTimer(command.scheduleId)
                        }
                    }

                    is Command.ToggleNotifications -> {
                        it.map { manager ->
                            manager.notificationController.toggleNotifications(command.enabled)
                        }
                    }

                    else -> return Err(CommandNotSupported())
                }.reduceCompletions()
            }.mapError { it.map(errorMapper::map) }.mapCompositeError()
    }

}
