/*
 * Lists product categories, each with a display string and the GroupPolicy that tells how its
 * devices may be grouped.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.ProductCategorySerializer

import kotlinx.serialization.json.Json

public enum class ProductCategory(public val string: String, public val groupPolicy: GroupPolicy) {

    Switch("Switch", GroupPolicy.RXTX_GROUP_OR_RX_GROUP_AND_RXTX_SUBGROUP),
    Dimmer("Dimmer", GroupPolicy.GROUP_OR_SUBGROUP),
    MotionSensingDimmer("Motion Sensing Dimmer", GroupPolicy.GROUP_OR_SUBGROUP),
    Remote("Remote", GroupPolicy.GROUP_OR_SUBGROUP),
    MotionSensor("Motion Sensor", GroupPolicy.GROUP_OR_SUBGROUP),
    Plug("Plug", GroupPolicy.GROUP_AND_SUBGROUP),
    Light("Light", GroupPolicy.GROUP_AND_SUBGROUP),
    LightStrip("Light Strip", GroupPolicy.GROUP_AND_SUBGROUP),
    Sol("Sol", GroupPolicy.GROUP_AND_SUBGROUP),
    CReach("C-Reach", GroupPolicy.UNSUPPORTED), // CReach bridge doesn't support groups
    Camera("Camera", GroupPolicy.UNSUPPORTED),
    Thermostat("Thermostat", GroupPolicy.UNSUPPORTED),
    FanSpeedSwitch("Fan Speed Switch", GroupPolicy.RXTX_GROUP_OR_RX_GROUP_AND_RXTX_SUBGROUP);

    public companion object {

        /**
         * Parses stringValue as JSON text through ProductCategorySerializer, so the input is not
         * compared directly with `string`; decoding errors from the parser or serializer propagate
         * to the caller.
         */
        public fun toObject(stringValue: String): ProductCategory {
            return Json.decodeFromString(ProductCategorySerializer, stringValue)
        }
    }
}
