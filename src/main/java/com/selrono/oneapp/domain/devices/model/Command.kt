/*
 * Models each action the app can send to a device as a subtype of one sealed class, pairing the
 * action's arguments with the set of component keys it lists as required. Actions without
 * arguments are singleton objects, and those with arguments are data classes, so two commands with
 * equal arguments compare equal and hash alike. Many subtypes share one key, such as CameraStream,
 * ExternalStorage, CameraPlayback and CameraDetectionSchedule, so a key alone does not tell which
 * action is meant. Because the class is sealed, a `when` expression that covers every subtype
 * needs no else branch, and adding a subtype makes such expressions fail to compile until they
 * handle it.
 */
package com.selrono.oneapp.domain.devices.model

import com.selrono.oneapp.domain.amazon.AmazonToken
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.camera.CameraMotionZone
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import com.selrono.oneapp.domain.devices.camera.ClipCameraData
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.PreviewCameraData
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.domain.wifi.WifiSecurityType
import java.time.Duration
import java.time.LocalTime

/**
 * Each subtype passes its own set to this constructor. The empty default means the command lists
 * no required component, which is what SetTemperatureSetpoints relies on.
 */
sealed class Command(
    val requiredCapabilities: Set<ComponentKey<out Component>> = emptySet()
) {
    /**
     * Delete, Indicate and Sleep pass the component objects themselves rather than a nested Key,
     * so those objects must already be ComponentKey values for the set's type to check.
     */
    object Delete : Command(setOf(Component.Delete))
    object Indicate : Command(setOf(Component.Indicate))
    object Sleep : Command(setOf(Component.Sleep))

    data class Rename(val newName: String) : Command(setOf(Component.Name.Key))
    data class SetRoom(val roomId: String) : Command(setOf(Component.Room.Key))
    /**
     * Lists both the Room and Group keys because the command names a room and a group inside it.
     * RemoveFromGroup below carries the same two ids and the same set.
     */
    data class SetGroup(val roomId: String, val groupId: String) : Command(
        setOf(Component.Room.Key, Component.Group.Key)
    )
    data class RemoveFromGroup(val roomId: String, val groupId: String) : Command(
        setOf(Component.Room.Key, Component.Group.Key)
    )
    /**
     * The password is nullable, so a network can be given by SSID and security type alone. This
     * command does not check whether that pairing makes sense.
     */
    data class SetWifi(
        val ssid: String,
        val securityType: WifiSecurityType,
        val password: String?
    ) : Command(setOf(Component.WiFi.Key))

    /**
     * Brightness and color default to null, so SetCombo(on = true) sends power alone. Only Power
     * and Brightness are listed as required. Color is typed as the general Color, unlike SetColor
     * and SetColorTemperature, which take RGBColor and CCTColor.
     */
    data class SetCombo(
        val on: Boolean,
        val brightness: Int? = null,
        val color: Color? = null
    ): Command(setOf(Component.Power.Key, Component.Brightness.Key))

    data class SetPower(val on: Boolean) : Command(setOf(Component.Power.Key))
    data class SetBrightness(val newBrightness: Int) : Command(setOf(Component.Brightness.Key))
    data class SetColor(val color: RGBColor) : Command(setOf(Component.Color.Key))
    data class SetColorTemperature(val temperature: CCTColor) : Command(setOf(Component.ColorTemperature.Key))
    data class SetLightRingIndicatorMode(val indicatorMode: LightRingIndicatorMode) : Command(setOf(Component.LightRingIndicator.Key))
    data class SetWiFiDisconnectIndicator(val enabled: Boolean) : Command(setOf(Component.WiFiDisconnectIndicator.Key))
    data class ToggleAutoOtaUpdates(val enabled: Boolean) : Command(setOf(Component.AutoOtaUpdate.Key))
    data class SetSwitchBulbType(val type: BulbType) : Command(setOf(Component.SwitchBulbType.Key))

    // Either setpoint may be null; no capability is required.
    data class SetTemperatureSetpoints(
        val heatSetpoint: Temperature? = null,
        val coolSetpoint: Temperature? = null
    ) : Command() {
        // The factories fix which side is null. createHeat(h) yields (h, null), createCool(c)
        // yields (null, c), and createDual fills both. The primary constructor still accepts both
        // as null.
        companion object {
            fun createHeat(setpoint: Temperature): SetTemperatureSetpoints =
                SetTemperatureSetpoints(setpoint, null)

            fun createCool(setpoint: Temperature): SetTemperatureSetpoints =
                SetTemperatureSetpoints(null, setpoint)

            fun createDual(
                heatSetpoint: Temperature,
                coolSetpoint: Temperature
            ): SetTemperatureSetpoints = SetTemperatureSetpoints(heatSetpoint, coolSetpoint)
        }
    }

    /**
     * Both bounds are taken as given, with no check on their order here.
     */
    data class SetEcoSetpointsSettings(val minimum: Temperature, val maximum: Temperature) :
        Command(setOf(Component.ThermostatEcoModeSetting.Key))

    data class SetFanRunTime(val time: FanRunTime) : Command(setOf(Component.FanRunTime.Key))
    data class SetThermostatMode(val mode: ThermostatMode) : Command(setOf(Component.ThermostatMode.Key))
    data class SetFanMode(val mode: FanMode) : Command(setOf(Component.FanMode.Key))
    data class SetFanSpeed(val speed: FanSpeed) : Command(setOf(Component.FanSpeed.Key))
    /**
     * The schedule setpoint is nullable, so a hold status can be sent without an active setpoint.
     */
    data class SetThermostatHoldStatus(
        val status: ThermostatHoldStatus,
        val activeScheduleSetpoint: ThermostatScheduleSetpoint?
    ) : Command(setOf(Component.ThermostatHoldStatus.Key))

    data class SetThermostatTemperatureUnits(val unit: TemperatureUnit) : Command(setOf(Component.TemperatureUnit.Key))
    data class ToggleThermostatEarlyOn(val enabled: Boolean) : Command(setOf(Component.ThermostatEarlyOn.Key))
    data class ToggleThermostatLock(val enabled: Boolean) : Command(setOf(Component.ThermostatLock.Key))
    data class SetHumiditySettings(val settings: HumiditySettings) : Command(setOf(Component.HumiditySettings.Key))
    data class SetThermostatTemperatureOffset(val temperatureOffset: TemperatureOffset) : Command(setOf(Component.TemperatureOffset.Key))
    data class SetThermostatHumidityOffset(val humidityOffset: HumidityOffset) : Command(setOf(Component.HumidityOffset.Key))
    data class SetMotionSensorEnabled(val enabled: Boolean) : Command(setOf(Component.MotionSensorEnabled.Key))
    data class SetMotionSensorSensitivity(val sensitivityLevel: MotionSensitivityLevel) : Command(setOf(Component.MotionSensorSensitivity.Key))
    data class SetAmbientLightThresholdEnabled(val enabled: Boolean) : Command(setOf(Component.MotionSensorEnabled.Key))
    data class SetAmbientLightThresholdSensitivity(val level: AmbientLightLevel) : Command(setOf(Component.AmbientLightThresholdSensitivity.Key))
    /**
     * The slot and the item travel together, so each command updates exactly one slot's entry.
     */
    data class SetMotionSensorSchedule(val slot: MotionSensorScheduleTimeSlot, val item: MotionSensorScheduleItem) : Command(setOf(Component.SensorSchedule.Key))
    /**
     * The period is a java.time.Duration and is not range-checked here.
     * SetSensorDeactivationPeriod below takes its Duration the same way.
     */
    data class SetSensorTimeoutPeriod(val period: Duration) : Command(setOf(Component.SensorTimeoutPeriod.Key))
    data class SetSensorDeactivationPeriod(val period: Duration) : Command(setOf(Component.SensorDeactivationPeriod.Key))

    /**
     * Reset, StartCameraPreview and StopCameraPreview all list CameraStream. Start carries a
     * VideoQuality, while stop needs only the preview data it was started with.
     */
    object ResetCameraStream : Command(setOf(Component.CameraStream.Key))
    data class StartCameraPreview(
        val previewCameraData: PreviewCameraData,
        val quality: VideoQuality
    ) : Command(setOf(Component.CameraStream.Key))
    data class StopCameraPreview(val previewCameraData: PreviewCameraData) : Command(setOf(Component.CameraStream.Key))
    data class SetCameraPrivateMode(val enabled: Boolean) : Command(setOf(Component.CameraPrivateMode.Key))
    data class SetCameraLiveVideoQuality(val quality: VideoQuality) : Command(setOf(Component.CameraVideoQuality.Key))
    data class SetCameraStatusLED(val enabled: Boolean) : Command(setOf(Component.CameraStatusLED.Key))
    data class SetCameraFlipVideo(val enabled: Boolean) : Command(setOf(Component.CameraFlipVideo.Key))
    data class SetCameraTimeWatermark(val enabled: Boolean) : Command(setOf(Component.CameraTimeWatermark.Key))
    data class SetCameraIrNightVision(val irNightVision: IrNightVision) : Command(setOf(Component.CameraIrNightVision.Key))
    data class SetCameraRecordAudio(val enabled: Boolean) : Command(setOf(Component.CameraRecordAudio.Key))
    /**
     * Live muting and recording muting share the CameraMute key, so the subtype is what tells them
     * apart.
     */
    data class SetCameraMuteLive(val enabled: Boolean) : Command(setOf(Component.CameraMute.Key))
    data class SetCameraMuteRecording(val enabled: Boolean) : Command(setOf(Component.CameraMute.Key))
    data class SetTalkToCamera(val enabled: Boolean) : Command(setOf(Component.TalkToCamera.Key))
    /**
     * Like Delete, this passes Component.CameraSnapshot itself as the key instead of a nested Key.
     */
    object TakeCameraSnapshot : Command(setOf(Component.CameraSnapshot))
    data class SetCameraLocalRecording(val enabled: Boolean) : Command(setOf(Component.CameraLocalRecording.Key))
    /**
     * Enabling, formatting and refreshing external storage all list the same ExternalStorage key.
     */
    data class SetExternalStorageEnabled(val enabled: Boolean) : Command(setOf(Component.ExternalStorage.Key))
    object FormatExternalStorage : Command(setOf(Component.ExternalStorage.Key))
    object RefreshExternalStorageInfo : Command(setOf(Component.ExternalStorage.Key))
    data class SetCameraPeopleDetectionEnabled(val enabled: Boolean) : Command(setOf(Component.CameraPeopleDetectionFilterEnabled.Key))
    data class SetCameraMotionDetectionEnabled(val enabled: Boolean) : Command(setOf(Component.CameraMotionDetectionEnabled.Key))
    data class SetCameraMotionDetectionSensitivity(val level: MotionSensitivityLevel) : Command(setOf(Component.CameraMotionDetectionSensitivity.Key))
    data class SetCameraMotionZoneEnabled(val enabled: Boolean): Command(setOf(Component.CameraMotionZoneEnabled.Key))
    data class SetCameraMotionZone(val zone: CameraMotionZone) : Command(setOf(Component.CameraMotionZone.Key))
    data class SetCameraNoiseDetectionEnabled(val enabled: Boolean) : Command(setOf(Component.CameraNoiseDetectionEnabled.Key))
    data class SetCameraNoiseDetectionSensitivity(val level: NoiseSensitivityLevel) : Command(setOf(Component.CameraNoiseDetectionSensitivity.Key))
    /**
     * startTimeSec defaults to the clip's own start. For example, a clip with startTimeSec 30
     * plays from 30 unless another value is passed. copy(clip = other) keeps the old startTimeSec,
     * because copy's default is the current field, not other.startTimeSec.
     */
    data class PlayCameraClip(
        val data: ClipCameraData,
        val clip: Clip,
        val startTimeSec: Int = clip.startTimeSec
    ) : Command(setOf(Component.CameraPlayback.Key))
    data class StopCameraClip(val clip: Clip) : Command(setOf(Component.CameraPlayback.Key))
    /**
     * Pausing takes the playback position as an Int. The variant below carries the ClipCameraData
     * as well as the clip, and ResumeCameraPlayback takes the same clip and position pair.
     */
    data class PauseCameraPlayback(val clip: Clip, val currentTimestamp: Int) : Command(setOf(Component.CameraPlayback.Key))
    data class PauseCameraPlaybackWithTimestamp(val data: ClipCameraData, val clip: Clip, val currentTimestamp: Int) : Command(setOf(Component.CameraPlayback.Key))
    data class ResumeCameraPlayback(val clip: Clip, val currentTimestamp: Int) : Command(setOf(Component.CameraPlayback.Key))
    data class DeleteCameraClip(val clip: Clip) : Command(setOf(Component.CameraPlayback.Key))
    object CheckCloudStorage : Command(setOf(Component.CameraCloudStorage.Key))
    /**
     * Creating a schedule needs no id. UpdateDetectionSchedule carries the same fields plus a
     * CameraScheduleTimerId, and DeleteDetectionSchedule needs only that id.
     */
    data class CreateDetectionSchedule(
        val startTime: LocalTime,
        val endTime: LocalTime,
        val activeDays: Set<WeekDay>,
        val disabledEvents: Set<DetectionType>,
        val enabled: Boolean
    ) : Command(setOf(Component.CameraDetectionSchedule.Key))
    /**
     * A singleton because refreshing needs no arguments. It shares the CameraDetectionSchedule key
     * with create, update and delete.
     */
    object RefreshDetectionSchedule : Command(setOf(Component.CameraDetectionSchedule.Key))
    data class UpdateDetectionSchedule(
        val scheduleId: CameraScheduleTimerId,
        val startTime: LocalTime,
        val endTime: LocalTime,
        val activeDays: Set<WeekDay>,
        val disabledEvents: Set<DetectionType>,
        val enabled: Boolean
    ) : Command(setOf(Component.CameraDetectionSchedule.Key))
    data class DeleteDetectionSchedule(val scheduleId: CameraScheduleTimerId) : Command(setOf(Component.CameraDetectionSchedule.Key))
    data class ToggleNotifications(val enabled: Boolean) : Command(setOf(Component.CameraNotifications.Key))
    /**
     * All three flags are sent together, so changing one means passing the current values of the
     * other two.
     */
    data class SetInnerRingLight(
        val showClock: Boolean,
        val showTimer: Boolean,
        val showMicPrivacyModeLight: Boolean
    ) : Command(setOf(Component.InnerRingLight.Key))

    /**
     * Passing an Amazon token lists AlexaSettings as its required component.
     */
    data class SetAmazonToken(val amazonToken: AmazonToken) : Command(setOf(Component.AlexaSettings.Key))
}
