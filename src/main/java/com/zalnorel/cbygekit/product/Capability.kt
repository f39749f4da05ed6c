package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.http.jsonDefault
import com.zalnorel.cbygekit.product.serializers.CapabilitySerializer
import kotlinx.serialization.Serializable

/**
 * A capability that a product may support.
 */
@Serializable(CapabilitySerializer::class)
enum class Capability {

    /*

    Connection-oriented capabilities.

    */

    /**
     * A capability indicating that device interrogation and decomissioning
     * is handled by the firmware.
     */
    Commission {
        override val isReadOnly = true
    },

    /**
     * Editable name for the product.
     */
    EditName {
        override val isReadOnly = true
    },

    /**
     * Has the remove from mesh command
     */
    Delete {
        override val isReadOnly = true
    },

    SetLoadType {
        override val isReadOnly = true
    },

    FactoryReset {
        override val isReadOnly = true
    },

    /*

    Mesh capabilites. 

    */

    /**
     * A capability indicating that we can set the mesh address of this product.
     */
    SetMeshAddress {
        override val isReadOnly = true
    },

    /**
     * A capability indicating that the device has no assigned mesh address.
     */
    NoMesh {
        override val isReadOnly = true
    },

    /*

    Gateway product capabilities.

     */

    CheckWifiOTA {
        override val isReadOnly = true
    },

    StartWifiOTA {
        override val isReadOnly = true
    },

    WifiOTAMode {
        override val isReadOnly = true
    },

    /*

    Application capabilities.

     */

    /**
     * The light can be turned on or off, and has no dimming capability.
     */
    OnOff {
        override val isReadOnly = true
    },

    /**
     * The light offers dimming capability.
     */
    Dimming {
        override val isReadOnly = true
    },

    /**
     * The light offers CCT color capability.
     */
    CCTColor {
        // This constant shares its name with the CCTColor class in this package; qualify one of
        // them where both are in scope.
        override val isReadOnly = true
    },

    /**
     * The light offers RGB color capability.
     */
    RGBColor {
        override val isReadOnly = true
    },

    /**
     * This is the only constant that overrides checkValue.
     */
    FanSpeed {
        override val isReadOnly = true

        // Gives the same result as the base method: any value passes.
        override fun checkValue(value: Any): Boolean {
            return true
        }
    },

    /**
     * The light supports sleep mode and transmits the changes to mobile devices.
     */
    Sleep {
        override val isReadOnly = true
    },

    /**
     * The light offers combo state capability: CCT, RGB, Sleep, On/Off.
     */
    Combo {
        override val isReadOnly = true
    },

    /**
     * The device is able to control a room.
     */
    RoomControl {
        override val isReadOnly = true
    },

    /**
     * The device can specify that it is able to control a scene.
     */
    SceneControl {
        override val isReadOnly = true
    },

    /**
     * The device can specify that it is able to control an automation.
     */
    AutomationControl {
        override val isReadOnly = true
    },

    ProductModelInfo {
        override val isReadOnly = true
    },

    MacAddressInfo {
        override val isReadOnly = true
    },

    FirmwareInfo {
        override val isReadOnly = true
    },

    GetTime {
        override val isReadOnly = true
    },

    SetTime {
        override val isReadOnly = true
    },

    GetWifi {
        override val isReadOnly = true
    },

    SetWifi {
        override val isReadOnly = true
    },

    PresetColors {
        override val isReadOnly = true
    },

    AddColors {
        override val isReadOnly = true
    },

    ReorderColors {
        override val isReadOnly = true
    },

    DeleteColors {
        override val isReadOnly = true
    },

    AVSCommands {
        override val isReadOnly = true
    },

    GVACommands {
        override val isReadOnly = true
    },

    SiriCommands {
        override val isReadOnly = true
    },

    AlexaSettings {
        override val isReadOnly = true
    },

    AlexaSkillControl {
        override val isReadOnly = true
    },

    GoogleActionControl {
        override val isReadOnly = true
    },

    HomeKitControl {
        override val isReadOnly = true
    },

    InnerRingLight {
        override val isReadOnly = true
    },

    LightRingIndicatorState {
        override val isReadOnly = true
    },

    LightRingColor {
        override val isReadOnly = true
    },

    LightRingBrightness {
        override val isReadOnly = true
    },

    IdentifyIndicator {
        override val isReadOnly = true
    },

    WiFiDisconnectedIndicatorState {
        override val isReadOnly = true
    },

    BatteryLowIndicator {
        override val isReadOnly = true
    },

    ButtonPressedIndicator {
        override val isReadOnly = true
    },

    /**
     * The device supports a motion sensor and indicates its configuration state
     * and settings via global (mesh) messages.
     */
    MotionSensorConfiguration {
        override val isReadOnly = true
    },

    /**
     * The device supports a PIR sensor and indicates its on state via mesh
     * attributes messages.
     */
    PIRSensorState {
        override val isReadOnly = true
    },

    /**
     * The device supports a PIR sensor and indicates its sensitivity via mesh
     * attributes messages.
     */
    PIRSensorSensitivity {
        override val isReadOnly = true
    },

    /**
     * The device supports an ambient light sensor and indicates its on state via
     * mesh attributes messages.
     */
    AmbientLightSensorState {
        override val isReadOnly = true
    },

    /**
     * The device supports an ambient light sensor and indicates its level
     * threshold via mesh attributes messages.
     */
    AmbientLightSensorThreshold {
        override val isReadOnly = true
    },

    MotionResponseSchedule {
        override val isReadOnly = true
    },

    /**
     * The device supports an editable motion response timeout period value
     * and indicates its state via mesh attributes messages.
     */
    EditTimeoutPeriod {
        override val isReadOnly = true
    },

    /**
     * The device supports an editable motion response deactivation period value
     * and indicates its state via mesh attributes messages.
     */
    EditDeactivationPeriod {
        override val isReadOnly = true
    },

    VacancyMode {
        override val isReadOnly = true
    },

    /**
     * The device supports reporting the current board temperature (in Fahrenheit) via
     * mesh attributes messages.
     */
    TemperatureReading {
        override val isReadOnly = true
    },

    HumidityReading {
        override val isReadOnly = true
    },

    QuerySwitchSettings {
        override val isReadOnly = true
    },

    CanActAsBLEProxy {
        override val isReadOnly = true
    },

    CanActAsWifiProxy {
        override val isReadOnly = true
    },

    /**
     * The semicolon ends the constant list; the members below are shared by all constants.
     */
    DataPointProtocol {
        override val isReadOnly = true
    };

    /**
     * Evaluates a value for this capability
     */
    open fun checkValue(value: Any): Boolean {
        // The base accepts every value, and the FanSpeed override also returns true, so no
        // constant rejects anything.
        return true
    }

    /**
     * Abstract, so each new constant must declare it; every constant here sets it to true.
     */
    abstract val isReadOnly: Boolean

    /**
     * Ignores its receiver and returns whatever the text decodes to, exactly like the companion
     * toObject; any constant can be used to call it.
     */
    fun toObject(stringValue: String): Capability {
        return jsonDefault.decodeFromString(CapabilitySerializer, stringValue)
    }

    /**
     * Encodes with the same serializer and Json instance that both toObject functions decode with.
     */
    fun toJson(): String {
        return jsonDefault.encodeToString(CapabilitySerializer, this)
    }

    companion object {
        /**
         * Takes JSON text handled by CapabilitySerializer, not a bare constant name; text that
         * cannot be decoded makes decodeFromString throw.
         */
        fun toObject(stringValue: String): Capability {
            return jsonDefault.decodeFromString(CapabilitySerializer, stringValue)
        }
    }
}
