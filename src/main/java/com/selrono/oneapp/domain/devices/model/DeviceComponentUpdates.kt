/*
 * Builds, from a Command, the list of components describing the state that command sets on this
 * device. Each command type maps to one or more components, and the order within each list is
 * fixed. Color commands also set the matching color control mode, a fan speed also sets power, and
 * turning camera private mode off also marks the connection as connecting. Temperature setpoints
 * depend on the thermostat mode already stored on this device. Any command type without a mapping
 * gives an empty list rather than an error.
 */
package com.selrono.oneapp.domain.devices.model

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor

/**
 * The when is checked top to bottom and the first matching command type decides the result;
 * SetCameraMuteLive and SetCameraMuteRecording both produce the same CameraMute component.
 */
fun Device.buildLocalComponents(command: Command): List<Component> {
    return when(command) {
        is Command.SetCombo -> {
            // Power is always the first entry in a combo, even when brightness and color are null;
            // for example, SetCombo with on true and no brightness or color yields only
            // Power(true).
            val components = mutableListOf<Component>(Component.Power(command.on))
            // Set brightness if provided
            command.brightness?.also {
                components.add(Component.Brightness(it.toInt()))
            }

            // Set colors and color control mode
            when(val color = command.color) {
                is RGBColor -> {
                    // The color and its control mode are added as a pair, so the mode always
                    // agrees with the kind of color just set; a color of any other type, or null,
                    // adds neither.
                    components.add(Component.Color(color))
                    components.add(Component.ColorControlMode(ColorControlMode.RGB))
                }
                is CCTColor -> {
                    // For a CCT color the temperature goes into ColorTemperature rather than
                    // Color, and the mode becomes CCT.
                    components.add(Component.ColorTemperature(color))
                    components.add(Component.ColorControlMode(ColorControlMode.CCT))
                }
                else -> Unit
            }

            // Possible results range from one entry (power only) to four (power, brightness,
            // color, mode).
            components
        }

        is Command.SetPower -> listOf(Component.Power(command.on))

        is Command.SetBrightness -> listOf(Component.Brightness(command.newBrightness))

        is Command.SetColor -> {
            // A single color change also switches the control mode to RGB, matching what the combo
            // branch does for an RGB color.
            listOf(
                Component.Color(command.color),
                Component.ColorControlMode(ColorControlMode.RGB)
            )
        }

        is Command.SetColorTemperature -> {
            // A single temperature change also switches the control mode to CCT, matching the
            // combo branch for a CCT color.
            listOf(
                Component.ColorTemperature(command.temperature),
                Component.ColorControlMode(ColorControlMode.CCT)
            )
        }

        is Command.SetWiFiDisconnectIndicator -> listOf(Component.WiFiDisconnectIndicator(command.enabled))

        is Command.ToggleAutoOtaUpdates -> listOf(Component.AutoOtaUpdate(command.enabled))

        is Command.SetMotionSensorEnabled -> listOf(Component.MotionSensorEnabled(command.enabled))

        is Command.SetAmbientLightThresholdEnabled -> listOf(Component.AmbientLightThresholdEnabled(command.enabled))

        is Command.SetInnerRingLight -> listOf(
            Component.InnerRingLight(
                listOf(
                    InnerRingSegment(InnerRingSegment.Key.ClockDisplay, command.showClock),
                    InnerRingSegment(InnerRingSegment.Key.TimerDisplay, command.showTimer),
                    InnerRingSegment(InnerRingSegment.Key.PrivacyModeLight, command.showMicPrivacyModeLight)
                )
            )
        )

        is Command.SetCameraPrivateMode -> {
            // The private mode component is always present; with enabled false the result is
            // CameraPrivateMode(false) followed by ConnectionState(Connecting), with enabled true
            // only the first.
            val components = mutableListOf<Component>(Component.CameraPrivateMode(command.enabled))
            if (!command.enabled) {
                components.add(Component.ConnectionState(ConnectionState.Connecting))
            }
            components
        }

        is Command.SetCameraTimeWatermark -> listOf(Component.CameraTimeWatermark(command.enabled))

        is Command.SetCameraStatusLED -> listOf(Component.CameraStatusLED(command.enabled))

        is Command.SetCameraFlipVideo -> listOf(Component.CameraFlipVideo(command.enabled))

        is Command.SetCameraRecordAudio -> listOf(Component.CameraRecordAudio(command.enabled))

        is Command.SetCameraMuteLive -> listOf(Component.CameraMute(command.enabled))

        is Command.SetCameraMuteRecording -> listOf(Component.CameraMute(command.enabled))

        is Command.SetTalkToCamera -> listOf(Component.TalkToCamera(command.enabled))

        is Command.SetCameraLiveVideoQuality -> listOf(Component.CameraVideoQuality(command.quality))

        is Command.SetCameraLocalRecording -> listOf(Component.CameraLocalRecording(command.enabled))

        is Command.SetCameraIrNightVision -> listOf(Component.CameraIrNightVision(command.irNightVision))

        is Command.SetCameraPeopleDetectionEnabled -> listOf(Component.CameraPeopleDetectionFilterEnabled(command.enabled))

        is Command.SetCameraMotionDetectionEnabled -> listOf(Component.CameraMotionDetectionEnabled(command.enabled))

        is Command.SetCameraMotionDetectionSensitivity -> listOf(Component.CameraMotionDetectionSensitivity(command.level))

        is Command.SetCameraMotionZoneEnabled -> listOf(Component.CameraMotionZoneEnabled(command.enabled))

        is Command.SetCameraMotionZone -> listOf(Component.CameraMotionZone(command.zone))

        is Command.SetCameraNoiseDetectionEnabled -> listOf(Component.CameraNoiseDetectionEnabled(command.enabled))

        is Command.SetCameraNoiseDetectionSensitivity -> listOf(Component.CameraNoiseDetectionSensitivity(command.level))

        is Command.PauseCameraPlayback -> listOf(Component.CameraPlayback(PlaybackState.Paused(
            command.clip, command.currentTimestamp
        )))

        is Command.ResumeCameraPlayback -> listOf(Component.CameraPlayback(PlaybackState.Playing(
            command.clip, command.currentTimestamp
        )))

        is Command.ToggleNotifications -> listOf(Component.CameraNotifications(command.enabled))

        is Command.SetFanSpeed -> listOf(
            Component.Power(command.speed != FanSpeed.SPEED_0),
            Component.FanSpeed(command.speed)
        )

        is Command.SetThermostatMode -> listOf(Component.ThermostatMode(command.mode))

        is Command.SetFanMode -> listOf(Component.FanMode(command.mode))

        /**
         * Only the setpoint matching the current thermostat mode is applied,
         * together with a temporary hold status.
         */
        is Command.SetTemperatureSetpoints -> {
            // The mode comes from this device's current components, not from the command; a device
            // with no ThermostatMode component gives null, so no branch below matches.
            val thermostatMode = get(Component.ThermostatMode.Key)?.mode
            val setpoints = mutableListOf<Component>()
            // At most one branch applies. If the mode is any other value, or the setpoint it needs
            // is null, the list stays empty. For example, HEAT with heat 20 and cool 25 yields the
            // heat setpoint 20 plus a temporary hold, and the cool value is ignored.
            when {
                thermostatMode == ThermostatMode.HEAT && command.heatSetpoint != null -> {
                    setpoints.add(Component.ThermostatSetpointHeatMode(command.heatSetpoint))
                    setpoints.add(Component.ThermostatHoldStatus(ThermostatHoldStatus.Temporary))
                }

                thermostatMode == ThermostatMode.COOL && command.coolSetpoint != null -> {
                    setpoints.add(Component.ThermostatSetpointCoolMode(command.coolSetpoint))
                    setpoints.add(Component.ThermostatHoldStatus(ThermostatHoldStatus.Temporary))
                }

                // AUTO needs both values; AUTO with only a heat setpoint yields an empty list.
                thermostatMode == ThermostatMode.AUTO && command.heatSetpoint != null && command.coolSetpoint != null -> {
                    setpoints.add(
                        Component.ThermostatSetpointAutoMode(
                            command.heatSetpoint,
                            command.coolSetpoint
                        )
                    )
                    setpoints.add(Component.ThermostatHoldStatus(ThermostatHoldStatus.Temporary))
                }
            }
            // Holds either nothing or exactly two entries: the setpoint for the current mode, then
            // the temporary hold status.
            setpoints
        }

        is Command.SetEcoSetpointsSettings -> listOf(
            Component.ThermostatEcoModeSetting(
                command.minimum,
                command.maximum
            )
        )

        is Command.SetFanRunTime -> listOf(Component.FanRunTime(command.time))

        is Command.ToggleThermostatEarlyOn -> listOf(Component.ThermostatEarlyOn(command.enabled))

        is Command.ToggleThermostatLock -> listOf(Component.ThermostatLock(command.enabled))

        is Command.SetThermostatTemperatureUnits -> listOf(Component.TemperatureUnit(command.unit))

        else -> emptyList()
    }
}
