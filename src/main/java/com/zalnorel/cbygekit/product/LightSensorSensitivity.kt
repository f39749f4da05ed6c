/*
 * Pairs each sensitivity level with a byte code. byCode reverses the mapping through a prebuilt
 * map and returns null for an unknown code.
 */
package com.zalnorel.cbygekit.product

/**
 * The sensitivity of the light sensor.
 */
enum class LightSensorSensitivity(internal val code: UByte) {
    HIGH(0x05u),
    MEDIUM(0x0Au),
    LOW(0x14u);

    companion object {
        private val byCodeMap = values().associateBy { it.code }

        internal fun byCode(code: UByte) = byCodeMap[code]
    }

}
