/*
 * Maps each device Command to the Device state it should produce, as a (Device) -> Device
 * function. The command and a reference device are fixed at construction; invoke then takes a
 * target device and, in one when, builds component values from the command's fields and applies
 * them to the target through update or removeComponents. Some branches call update with a
 * component key paired with an object built from the command, instead of a ready component value.
 * Commands that change no stored state return the reference device as it is and ignore the target.
 * Temperature setpoints also read the reference device, using its current thermostat mode to
 * choose which setpoint component to write.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.InnerRingSegment
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.rooms.Room

import java.util.Date

/**
 * The constructor's device is the value returned by commands that change nothing, and it is where
 * the thermostat mode is read. The target passed to invoke is the device that every state-changing
 * branch updates. Because the class implements a plain function type, an instance can be passed
 * anywhere a (Device) -> Device transform is expected.
 */
internal class SendCommandUpdate(private val command: Command, private val device: Device) : (Device) -> Device {

    /**
     * Each branch returns either the result of a call on target or the captured device. The result
     * therefore depends on which of the two devices a branch uses; the class keeps no other state.
     */
    override fun invoke(target: Device): Device {
        // This when is an expression with no else branch, so it must be exhaustive. A newly added
        // Command subtype will not compile until it gets a branch here.
        return when (command) {
            is Command.SetCombo -> {
                // Power and brightness are always written together, and a missing brightness
                // becomes 50. For example, on = true with brightness = null yields Power(true) and
                // Brightness(50).
                target
                    .update(Component.Power(command.on), Component.Brightness(command.brightness ?: 50))
                    .run {
                        // The colour is applied to the result of the first update. Each colour
                        // kind also sets the matching ColorControlMode: RGB for RGBColor and CCT
                        // for CCTColor. A null colour adds no colour components.
                        when (val color = command.color) {
                            is RGBColor -> this.update(Component.Color(color), Component.ColorControlMode(ColorControlMode.RGB))
                            is CCTColor -> this.update(Component.ColorTemperature(color), Component.ColorControlMode(ColorControlMode.CCT))
                            null -> this
                        }
                    }
            }
            is Command.SetBrightness -> {
                target
                    .update(Component.Brightness(command.newBrightness))
            }
            is Command.SetColor -> {
                // Setting a colour also switches the control mode to RGB, just as setting a colour
                // temperature in the next branch switches it to CCT.
                target
                    .update(Component.Color(command.color), Component.ColorControlMode(ColorControlMode.RGB))
            }
            is Command.SetColorTemperature -> {
                target
                    .update(Component.ColorTemperature(command.temperature), Component.ColorControlMode(ColorControlMode.CCT))
            }
            is Command.Rename -> {
                target
                    .update(Component.Name(command.newName))
            }
            is Command.SetRoom -> {
                // The command's roomId fills both arguments of Room.
                target
                    .update(Component.Room(Room(command.roomId, command.roomId)))
            }
            is Command.SetGroup -> {
                // groupId fills the first two arguments of Group, and roomId fills the third.
                target
                    .update(Component.Group(Group(command.groupId, command.groupId, command.roomId)))
            }
            is Command.Delete -> device
            is Command.SetWifi -> {
                // This two-argument form pairs a component key with an object built from the
                // command. The same pattern is used below for the light ring indicator, the sensor
                // settings, external storage and detection schedules.
                target
                    .update(Component.WiFi, SetWifiSsid(command))
            }
            is Command.SetPower -> {
                // Unlike SetCombo, this branch writes only the Power component.
                target.update(Component.Power(command.on))
            }
            is Command.SetLightRingIndicatorMode -> {
                target
                    .update(Component.LightRingIndicator, SetLightRingIndicatorMode(command))
            }
            is Command.SetWiFiDisconnectIndicator -> {
                target
                    .update(Component.WiFiDisconnectIndicator(command.enabled))
            }
            is Command.ToggleAutoOtaUpdates -> {
                target
                    .update(Component.AutoOtaUpdate(command.enabled))
            }
            is Command.SetSwitchBulbType -> {
                target
                    .update(Component.SwitchBulbType(command.type))
            }
            is Command.Sleep -> device
            is Command.Indicate -> device
            is Command.SetMotionSensorEnabled -> {
                target
                    .update(Component.MotionSensorEnabled, SetMotionSensorEnabledState(command))
            }
            is Command.SetAmbientLightThresholdEnabled -> {
                target
                    .update(Component.AmbientLightThresholdEnabled, SetAmbientLightThresholdEnabledState(command))
            }
            is Command.SetMotionSensorSensitivity -> {
                target
                    .update(Component.MotionSensorSensitivity, SetMotionSensorSensitivityLevel(command))
            }
            is Command.SetAmbientLightThresholdSensitivity -> {
                target
                    .update(Component.AmbientLightThresholdSensitivity, SetAmbientLightThresholdSensitivityLevel(command))
            }
            is Command.SetMotionSensorSchedule -> {
                target
                    .update(Component.SensorSchedule, SetMotionSensorScheduleSlot(command))
            }
            is Command.SetSensorTimeoutPeriod -> {
                target
                    .update(Component.SensorTimeoutPeriod(command.period))
            }
            is Command.SetSensorDeactivationPeriod -> {
                target
                    .update(Component.SensorDeactivationPeriod(command.period))
            }
            is Command.SetCameraPrivateMode -> {
                target
                    .update(Component.CameraPrivateMode(command.enabled))
            }
            is Command.SetCameraLiveVideoQuality -> {
                target
                    .update(Component.CameraVideoQuality(command.quality))
            }
            is Command.SetCameraStatusLED -> {
                target
                    .update(Component.CameraStatusLED(command.enabled))
            }
            is Command.SetCameraFlipVideo -> {
                target
                    .update(Component.CameraFlipVideo(command.enabled))
            }
            is Command.SetCameraTimeWatermark -> {
                target
                    .update(Component.CameraTimeWatermark(command.enabled))
            }
            is Command.SetCameraIrNightVision -> {
                target
                    .update(Component.CameraIrNightVision(command.irNightVision))
            }
            is Command.SetCameraRecordAudio -> {
                target
                    .update(Component.CameraRecordAudio(command.enabled))
            }
            is Command.SetCameraMuteLive -> {
                target
                    .update(Component.CameraMute(command.enabled))
            }
            is Command.SetCameraMuteRecording -> {
                // Live mute and recording mute both produce the same CameraMute component from
                // their own enabled flag.
                target
                    .update(Component.CameraMute(command.enabled))
            }
            is Command.SetExternalStorageEnabled -> {
                target
                    .update(Component.ExternalStorage, SetExternalStorageEnabledState(command))
            }
            is Command.FormatExternalStorage -> {
                // Formatting pairs the ExternalStorage key with ResetExternalStorageSpace, which
                // takes no command data. The enable setting above uses the same key.
                target
                    .update(Component.ExternalStorage, ResetExternalStorageSpace)
            }
            is Command.TakeCameraSnapshot -> device
            is Command.SetCameraLocalRecording -> {
                // Enabling stores the current time, taken from Date(), in the timestamp component.
                // Disabling removes that component rather than storing an "off" value.
                if (command.enabled) {
                    target.update(Component.CameraLocalRecordingTimestamp(Date()))
                } else {
                    target.removeComponents(Component.CameraLocalRecordingTimestamp)
                }
            }
            // Unlike the branches around it, ResetCameraStream is matched by equality rather than
            // by type check.
            Command.ResetCameraStream -> device
            is Command.RefreshExternalStorageInfo,
            is Command.StartCameraPreview,
            is Command.StopCameraPreview -> device
            is Command.SetCameraPeopleDetectionEnabled -> target.update(Component.CameraPeopleDetectionFilterEnabled(command.enabled))
            is Command.SetCameraMotionDetectionEnabled -> target.update(Component.CameraMotionDetectionEnabled(command.enabled))
            is Command.SetCameraMotionDetectionSensitivity -> target.update(Component.CameraMotionDetectionSensitivity(command.level))
            is Command.SetCameraMotionZoneEnabled -> target.update(Component.CameraMotionZoneEnabled(command.enabled))
            is Command.SetCameraMotionZone -> target.update(Component.CameraMotionZone(command.zone))
            is Command.SetCameraNoiseDetectionEnabled -> target.update(Component.CameraNoiseDetectionEnabled(command.enabled))
            is Command.SetCameraNoiseDetectionSensitivity -> target.update(Component.CameraNoiseDetectionSensitivity(command.level))
            is Command.RemoveFromGroup -> target.removeComponents(Component.Group)
            is Command.PlayCameraClip -> device
            is Command.StopCameraClip -> device
            is Command.PauseCameraPlayback -> device
            is Command.PauseCameraPlaybackWithTimestamp -> device
            is Command.ResumeCameraPlayback -> device
            is Command.CheckCloudStorage -> device
            is Command.DeleteCameraClip -> device
            is Command.CreateDetectionSchedule -> target.update(Component.CameraDetectionSchedule, AddDetectionSchedule(command))
            is Command.UpdateDetectionSchedule -> target.update(Component.CameraDetectionSchedule, UpdateDetectionSchedule(command))
            is Command.DeleteDetectionSchedule -> target.update(Component.CameraDetectionSchedule, DeleteDetectionSchedule(command))
            is Command.RefreshDetectionSchedule -> device
            is Command.ToggleNotifications -> device
            is Command.SetTalkToCamera -> target.update(Component.TalkToCamera(command.enabled))
            is Command.SetInnerRingLight -> target.update(Component.InnerRingLight(listOf(
                InnerRingSegment(InnerRingSegment.Key.ClockDisplay, command.showClock),
                InnerRingSegment(InnerRingSegment.Key.TimerDisplay, command.showTimer),
                InnerRingSegment(InnerRingSegment.Key.PrivacyModeLight, command.showMicPrivacyModeLight)))
            )
            is Command.SetAmazonToken -> device
            //Thermostat Commands
            is Command.SetFanSpeed -> target.update(Component.FanSpeed(command.speed))
            is Command.SetThermostatMode -> target.update(Component.ThermostatMode(command.mode))
            is Command.SetFanMode -> target.update(Component.FanMode(command.mode))
            is Command.SetTemperatureSetpoints -> {
                // The mode is read from the constructor's device, not from target. If that device
                // has no ThermostatMode component, mode is null and no setpoint case below can
                // match.
                val mode = device.get(Component.ThermostatMode)?.mode
                val heatSetpoint = command.heatSetpoint
                val coolSetpoint = command.coolSetpoint
                // The first case whose mode matches and whose needed setpoints are non-null wins.
                // For example, mode HEAT with heatSetpoint 21 and coolSetpoint null writes
                // ThermostatSetpointHeatMode(21). Mode COOL with coolSetpoint null falls through
                // to else.
                when {
                    mode == ThermostatMode.HEAT && heatSetpoint != null -> target.update(Component.ThermostatSetpointHeatMode(heatSetpoint))
                    mode == ThermostatMode.COOL && coolSetpoint != null -> target.update(Component.ThermostatSetpointCoolMode(coolSetpoint))
                    // AUTO needs both setpoints. With mode AUTO, heatSetpoint 20 and coolSetpoint
                    // null, no case matches, so the reference device is returned unchanged. The
                    // same happens for any other mode.
                    mode == ThermostatMode.AUTO && heatSetpoint != null && coolSetpoint != null -> target.update(Component.ThermostatSetpointAutoMode(heatSetpoint, coolSetpoint))
                    else -> device
                }
            }
            is Command.SetEcoSetpointsSettings -> target.update(Component.ThermostatEcoModeSetting(command.minimum, command.maximum))
            is Command.SetFanRunTime -> target.update(Component.FanRunTime(command.time))
            is Command.SetThermostatHoldStatus -> target.update(Component.ThermostatHoldStatus(command.status))
            is Command.ToggleThermostatEarlyOn -> target.update(Component.ThermostatEarlyOn(command.enabled))
            is Command.ToggleThermostatLock -> target.update(Component.ThermostatLock(command.enabled))
            is Command.SetThermostatTemperatureUnits -> target.update(Component.TemperatureUnit(command.unit))
            is Command.SetHumiditySettings -> target.update(Component.HumiditySettings(command.settings))
            is Command.SetThermostatTemperatureOffset -> target.update(Component.TemperatureOffset(command.temperatureOffset))
            is Command.SetThermostatHumidityOffset -> target.update(Component.HumidityOffset(command.humidityOffset))
            //EndThermostat Commands

        }
    }

}
