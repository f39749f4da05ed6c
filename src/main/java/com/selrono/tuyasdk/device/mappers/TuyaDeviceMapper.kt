/*
 * Builds the domain Device for a Tuya camera from its device-state parts, DPS values, bean bag,
 * stored model and optional room. Each optional value becomes a Component when it is present. When
 * it is absent, its key is still recorded in capabilities, and after building, the key of every
 * built component is added as well. Playback state and timers go through injected mappers.
 * applySettingsRestrictions then sets the SettingsRestrictions component from the camera state.
 */
package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.camera.SdCardStatus
import com.selrono.oneapp.domain.devices.camera.cameraState
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.TuyaBeanBag
import com.selrono.tuyasdk.common.device
import com.selrono.tuyasdk.device.TuyaDeviceConnection
import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart
import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.device.TuyaDpsState
import com.selrono.tuyasdk.playback.TuyaPlaybackState
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupModel
import javax.inject.Inject

/**
 * Empty restriction set, shared by every connected camera.
 */
private val NO_RESTRICTIONS = Component.SettingsRestrictions(emptySet())

class TuyaDeviceMapper @Inject constructor(private val timerMapper: TuyaTimerToDetectionScheduleMapper,
                                           private val playbackStateMapper: TuyaPlaybackStateToPlaybackStateMapper) {

    // Name, WiFi, Delete, ExternalStorage, CameraStream and CameraPlayback are always added.
    // Firmware needs a device bean, CameraEncryptKey needs cloud playback credentials, and
    // ConnectionState needs a Connected or Disconnected connection.
    suspend fun map(
        deviceState: TuyaDeviceState,
        dpsState: TuyaDpsState,
        beanBag: TuyaBeanBag,
        deviceModel: StandaloneDeviceModel,
        room: GroupModel?
    ): Device {
        // Seeded with the ConnectionState and SettingsRestrictions keys, since the first may have
        // no component here and the second is only set by applySettingsRestrictions.
        val capabilities = mutableSetOf(Component.ConnectionState.Key, Component.SettingsRestrictions.Key)

        // In each let/elvis line, add returns a non-null Boolean, so the elvis branch runs only
        // when the value is null, and it records the key instead of a component.
        val components = buildSet<Component> {
            add(Component.Name(deviceModel.name))
            beanBag.device?.let { add(Component.Firmware(it.verSw)) }
            room
                ?.let { add(Component.Room(Room(id = it.id.value.toString(), name = it.name))) }
                ?: capabilities.add(Component.Room.Key)
            add(Component.WiFi(deviceModel.wifiSsid, deviceModel.wifiMac?.value))
            // The RSSI key is listed even though no WiFiRssi component is built here.
            capabilities += Component.WiFiRssi.Key
            add(Component.Delete)

            // Camera DPS
            dpsState[TuyaDps.PrivateMode.Key]
                ?.let { add(Component.CameraPrivateMode(it.enabled)) }
                ?: capabilities.add(Component.CameraPrivateMode.Key)

            dpsState[TuyaDps.PrivacyShutter.Key]
                ?.let { add(Component.CameraShutter(it.closed)) }
                ?: capabilities.add(Component.CameraShutter.Key)

            dpsState[TuyaDps.StatusLed.Key]
                ?.let { add(Component.CameraStatusLED(it.enabled)) }
                ?: capabilities.add(Component.CameraStatusLED.Key)

            dpsState[TuyaDps.FlipVideo.Key]
                ?.let { add(Component.CameraFlipVideo(it.flip)) }
                ?: capabilities.add(Component.CameraFlipVideo.Key)

            dpsState[TuyaDps.TimestampWatermark.Key]
                ?.let { add(Component.CameraTimeWatermark(it.enabled)) }
                ?: capabilities.add(Component.CameraTimeWatermark.Key)

            // a little confusing since MuteAudioRecord defines when we're muted. But display is actually un-muted
            dpsState[TuyaDps.MuteAudioRecord.Key]
                ?.let { add(Component.CameraRecordAudio(enabled = !it.enabled)) }
                ?: capabilities.add(Component.CameraRecordAudio.Key)

            dpsState[TuyaDps.IrNightVision.Key]
                ?.let { add(Component.CameraIrNightVision(it.status)) }
                ?: capabilities.add(Component.CameraIrNightVision.Key)

            // External SD card and storage
            val recordToExternalStorageEnabled = dpsState[TuyaDps.RecordToSdCard.Key]?.enabled ?: false
            // Missing storage DPS values fall back to recording off, zero bytes, NotInstalled and
            // 0 percent, so the ExternalStorage component is always present.
            val externalStorageFreeBytes = dpsState[TuyaDps.SdCardCapacity.Key]?.total ?: 0L
            val externalStorageUsedBytes = dpsState[TuyaDps.SdCardCapacity.Key]?.used ?: 0L
            val externalStorageStatus = dpsState[TuyaDps.SdCardStatus.Key]?.status ?: SdCardStatus.NotInstalled
            val externalStorageFormatProgressPercent = dpsState[TuyaDps.SdCardFormatStatus.Key]?.progress ?: 0

            add(
                Component.ExternalStorage(
                    recordToExternalStorageEnabled,
                    externalStorageFreeBytes,
                    externalStorageUsedBytes,
                    externalStorageStatus,
                    externalStorageFormatProgressPercent
                )
            )

            // Device state
            deviceState[TuyaDeviceStatePart.Connection.Key]?.connection?.let {
                // Connecting adds no component; its key is still listed from the initial
                // capability set.
                when (it) {
                    TuyaDeviceConnection.Connected -> add(Component.ConnectionState(ConnectionState.Connected))
                    TuyaDeviceConnection.Disconnected -> add(Component.ConnectionState(ConnectionState.Disconnected))
                    TuyaDeviceConnection.Connecting -> {}
                }
            }

            // A missing stream part means not playing, with a null stream id.
            with(deviceState[TuyaDeviceStatePart.CameraStream.Key]) {
                val connected = this?.playing ?: false
                add(Component.CameraStream(connected, this?.streamId))
            }

            deviceState[TuyaDeviceStatePart.Mute.Key]?.let { add(Component.CameraMute(it.muted)) }
                ?: capabilities.add(Component.CameraMute.Key)

            deviceState[TuyaDeviceStatePart.AudioTalk.Key]?.let { add(Component.TalkToCamera(it.talking)) }
                ?: capabilities.add(Component.TalkToCamera.Key)

            deviceState[TuyaDeviceStatePart.LocalRecording.Key]?.let { add(Component.CameraLocalRecording(it.enabled)) }
                ?: capabilities.add(Component.CameraLocalRecording.Key)

            deviceState[TuyaDeviceStatePart.LocalRecordingTimestamp.Key]?.let { add(Component.CameraLocalRecordingTimestamp(it.startedAt)) }
                ?: capabilities.add(Component.CameraLocalRecordingTimestamp.Key)

            deviceState[TuyaDeviceStatePart.VideoQuality.Key]?.let { add(Component.CameraVideoQuality(it.quality)) }
                ?: capabilities.add(Component.CameraVideoQuality.Key)

            dpsState[TuyaDps.PeopleDetectionFilterEnabled.Key]
                ?.let { add(Component.CameraPeopleDetectionFilterEnabled(it.enabled)) }
                ?: capabilities.add(Component.CameraPeopleDetectionFilterEnabled.Key)

            dpsState[TuyaDps.MotionDetectionEnabled.Key]
                ?.let { add(Component.CameraMotionDetectionEnabled(it.enabled)) }
                ?: capabilities.add(Component.CameraMotionDetectionEnabled.Key)

            dpsState[TuyaDps.MotionDetectionSensitivity.Key]
                ?.let { add(Component.CameraMotionDetectionSensitivity(it.level)) }
                ?: capabilities.add(Component.CameraMotionDetectionSensitivity.Key)

            dpsState[TuyaDps.MotionZone.Key]
                ?.let { add(Component.CameraMotionZone(it.zone)) }
                ?: capabilities.add(Component.CameraMotionZone.Key)

            dpsState[TuyaDps.MotionZoneEnabled.Key]
                ?.let { add(Component.CameraMotionZoneEnabled(it.enabled)) }
                ?: capabilities.add(Component.CameraMotionZoneEnabled.Key)

            dpsState[TuyaDps.NoiseDetectionEnabled.Key]
                ?.let { add(Component.CameraNoiseDetectionEnabled(it.enabled)) }
                ?: capabilities.add(Component.CameraNoiseDetectionEnabled.Key)

            dpsState[TuyaDps.NoiseDetectionSensitivity.Key]
                ?.let { add(Component.CameraNoiseDetectionSensitivity(it.level)) }
                ?: capabilities.add(Component.CameraNoiseDetectionSensitivity.Key)

            // Without a playback part the state defaults to Idle and is then mapped like any other
            // state.
            val playbackState = deviceState[TuyaDeviceStatePart.Playback.Key]?.state ?: TuyaPlaybackState.Idle
            add(Component.CameraPlayback(playbackStateMapper.map(playbackState)))

            deviceState[TuyaDeviceStatePart.CloudPlaybackCredentials.Key]?.let {
                add(Component.CameraEncryptKey(it.credentials.secret))
            }

            val cloudStorageStatus = deviceState[TuyaDeviceStatePart.CloudStorage.Key]?.status
            cloudStorageStatus
                ?.let { add(Component.CameraCloudStorage(it.available())) }
                ?: capabilities.add(Component.CameraCloudStorage.Key)

            // The cached timers bean becomes detection schedules through the timer mapper, which
            // keeps only complete start/end pairs.
            beanBag[TuyaBean.Timers.Key]
                ?.let { add(Component.CameraDetectionSchedule(timerMapper.map(it))) }
                ?: capabilities.add(Component.CameraDetectionSchedule.Key)

            deviceState[TuyaDeviceStatePart.Notifications.Key]
                ?.let { add(Component.CameraNotifications(it.enabled)) }
                ?: capabilities.add(Component.CameraNotifications.Key)
        }

        // Capabilities are the union of the keys recorded for missing values and the keys of the
        // built components. The id comes from the device model, and the model is fixed.
        return Device(
            id = TuyaDeviceId(deviceModel.id.id),
            model = DeviceModel.GEIndoorCamera,
            capabilities = capabilities + components.map { it.key },
            components = *components.toTypedArray()
        ).applySettingsRestrictions()
    }

    // For any camera state other than Connected, the restriction set is every capability except
    // Name, Room, cloud storage, notifications and Delete; a connected camera gets an empty set.
    // Example: with capabilities {Name, Room, CameraShutter}, a disconnected camera gets
    // {CameraShutter}.
    private fun Device.applySettingsRestrictions(): Device {
        val cameraState = cameraState

        return if (cameraState != CameraState.Connected) {
            val microfarResolvedState = capabilities.toMutableSet().apply {
                remove(Component.Name.Key)
                remove(Component.Room.Key)
                remove(Component.CameraCloudStorage.Key)
                remove(Component.CameraNotifications.Key)
                remove(Component.Delete)
            }
            update(Component.SettingsRestrictions(microfarResolvedState))
        } else {
            update(NO_RESTRICTIONS)
        }
    }
}
