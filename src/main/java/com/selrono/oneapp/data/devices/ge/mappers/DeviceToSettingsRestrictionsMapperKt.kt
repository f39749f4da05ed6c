/*
 * Holds the allow-list that decides which component keys count as interactive.
 * DeviceToSettingsRestrictionsMapper uses it to keep only those capabilities when it builds its
 * default restrictions. The JvmName annotation fixes the name of the Java class generated for
 * these top-level functions, so Java callers and reflection see a stable name.
 */
@file:JvmName("DeviceToSettingsRestrictionsMapperKt")

package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey

/**
 * returns `true` if the [ComponentKey] represents an interactive [Component]
 * otherwise false and the given key represents a [Component] we don't have
 * interactions for on the platform yet
 */
internal fun isInteractive(componentKey: ComponentKey<*>): Boolean {
    // A plain equality chain over a fixed set of keys. Any key not listed, such as a newly added
    // component, returns false and is dropped from the default restrictions until it is added
    // here.
    return (componentKey == Component.Name.Key
            || componentKey == Component.Room.Key
            || componentKey == Component.Group.Key
            || componentKey == Component.Power.Key
            || componentKey == Component.WiFi.Key
            || componentKey == Component.WiFiDisconnectIndicator.Key
            || componentKey == Component.Brightness.Key
            || componentKey == Component.Color.Key
            || componentKey == Component.ColorTemperature.Key
            || componentKey == Component.ColorControlMode.Key
            || componentKey == Component.SwitchBulbType.Key
            || componentKey == Component.LightRingIndicator.Key
            || componentKey == Component.InnerRingLight.Key
            || componentKey == Component.AmbientLightThresholdEnabled.Key
            || componentKey == Component.AmbientLightThresholdSensitivity.Key
            || componentKey == Component.MotionSensorEnabled.Key
            || componentKey == Component.MotionSensorSensitivity.Key
            || componentKey == Component.SensorTimeoutPeriod.Key
            || componentKey == Component.SensorDeactivationPeriod.Key
            || componentKey == Component.SensorSchedule.Key)
            && componentKey != Component.Delete
}
