/*
 * Maps each sensitivity level to a one-byte code; byCode does the reverse lookup and returns null
 * for any code not listed.
 */
package com.zalnorel.cbygekit.product

enum class MotionSensorSensitivity(internal val code: UByte) {
    HIGH(0x00.toUByte()),
    MEDIUM(0x01.toUByte()),
    LOW(0x02.toUByte())
    ;

    companion object {
        private val byCodeMap: Map<UByte, MotionSensorSensitivity?> = values().associateBy { it.code }

        internal fun byCode(code: UByte): MotionSensorSensitivity? {
            return byCodeMap[code]
        }
    }
}
