/*
 * Holds one device's scene settings as integers, serialized with kotlinx.serialization under short
 * JSON keys.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is read and written under its short SerialName key, and none has a default, so
 * decoding input that lacks any key fails.
 */
@Serializable
data class UpgradeSceneDevice(
    @SerialName("p")
    val isOn: Int,
    // 亮度
    @SerialName("b")
    val brightness: Int,
    @SerialName("c")
    val sleepCCT: Int,
    @SerialName("br")
    val br30CCT: Int,
    @SerialName("cr")
    val colorRed: Int,
    @SerialName("cg")
    val colorGreen: Int,
    @SerialName("cb")
    val colorBlue: Int,
    @SerialName("sbc")
    val sleepBr30: Int,
    @SerialName("rac")
    val rgbA19CCT: Int,
    @SerialName("rbc")
    val rgbBR30CCT: Int,
    @SerialName("rsc")
    val rgbStripCCT: Int,
    @SerialName("f")
    val fade: Int
)
