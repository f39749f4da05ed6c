/*
 * Models a device's state in a scene as a closed set of serializable components, each holding one
 * captured value. Each subclass's companion object acts as its typed key and is exposed through
 * key, so the key's type argument names its component class. With kotlinx.serialization, each
 * SerialName tags its subclass's encoded form, and key is left out of the encoding.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.FanSpeed
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A typed component of a device's state in a scene. */
@Serializable
public sealed class SceneDeviceStateComponent {

    /** Key identifying the type of this component. */
    public abstract val key: SceneDeviceStateComponentKey<*>

    @Serializable
    @SerialName("powerState")
    public data class PowerStateComponent(
        /** The captured power state. */
        public val powerState: PowerState,
    ) : SceneDeviceStateComponent() {
        // Being transient, key is never encoded; on decode it is set to the companion object
        // again, so every instance shares one key.
        @Transient
        override val key: Key = Key

        // Naming the companion Key lets the class name itself be passed wherever a key is
        // expected.
        public companion object Key : SceneDeviceStateComponentKey<PowerStateComponent>
    }

    /**
     * The brightness Int is stored as given, with no range check here.
     */
    @Serializable
    @SerialName("brightness")
    public data class BrightnessComponent(
        /** The captured brightness. */
        public val brightness: Int,
    ) : SceneDeviceStateComponent() {
        @Transient
        override val key: Key = Key

        public companion object Key : SceneDeviceStateComponentKey<BrightnessComponent>
    }

    @Serializable
    @SerialName("color")
    public data class ColorComponent(
        /** The captured color. */
        public val color: Color,
    ) : SceneDeviceStateComponent() {
        @Transient
        override val key: Key = Key

        public companion object Key : SceneDeviceStateComponentKey<ColorComponent>
    }

    @Serializable
    @SerialName("fanSpeed")
    public data class FanSpeedComponent(
        /** The captured fan speed. */
        public val fanSpeed: FanSpeed,
    ) : SceneDeviceStateComponent() {
        @Transient
        override val key: Key = Key

        /**
         * The key is declared the same way in each subclass.
         */
        public companion object Key : SceneDeviceStateComponentKey<FanSpeedComponent>
    }
}
