/*
 * Enumerates the product models, pairing each constant with the human-readable name held in
 * `string`, and converts JSON text back to a constant.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.ProductModelSerializer

import kotlinx.serialization.json.Json

/**
 * The `string` values are unique across constants, so each name identifies one model; variants
 * such as NoNeutral or BR30 differ only in the parenthesised suffix.
 */
public enum class ProductModel(public val string: String) {

    Switch("Switch"),
    Dimmer("Dimmer"),
    MotionSensorDimmer("Motion Sensor + Dimmer"),
    SwitchNoNeutral("Switch (No Neutral Required)"),
    DimmerNoNeutral("Dimmer (No Neutral Required)"),
    MotionSensorDimmerNoNeutral("Motion Sensor + Dimmer (No Neutral Required)"),
    WireFreeDimmer("Wire-Free Dimmer"),
    WireFreeDimmerPlusColorControl("Wire-Free Dimmer + Color Control"),
    WireFreeDimmerRemote("Wire-Free Dimmer Remote"),
    WireFreeDimmerRemotePlusColorControl("Wire-Free Dimmer Remote + Color Control"),
    WireFreeMotionSensor("Wire-Free Motion Sensor"),
    Plug("Plug"),
    FullColorBulbA19("Full Color Bulb (A19)"),
    TunableWhiteBulbA19("Tunable White Bulb (A19)"),
    SoftWhiteBulbA19("Soft White Bulb (A19)"),
    FullColorBulbBR30("Full Color Bulb (BR30 Floodlight)"),
    TunableWhiteBulbBR30("Tunable White Bulb (BR30 Floodlight)"),
    SoftWhiteBulbBR30("Soft White Bulb (BR30 Floodlight)"),
    FullColorLightStrip("Full Color Light Strip"),
    FullColorPAR38Outdoor("Full Color Outdoor Bulb (PAR38)"),
    Creach("C-Reach"), // CReach bridge
    Sol("Sol"),
    CameraTuya("Tuya Camera"),
    CameraYi("Yi Camera"),
    Thermostat("Thermostat"),
    FanSpeedSwitch("Fan Speed Switch");

    public companion object {

        /**
         * Decodes stringValue as JSON through ProductModelSerializer; malformed JSON makes the
         * parser throw instead of returning a constant.
         */
        public fun toObject(stringValue: String): ProductModel {
            return Json.decodeFromString(ProductModelSerializer, stringValue)
        }
    }
}
