package com.zalnorel.cbygekit.product

enum class FanSpeed(val byteCode: UByte) {
    SPEED_0(0u),
    SPEED_25(25u),
    SPEED_50(50u),
    SPEED_75(75u),
    SPEED_100(100u);

    companion object {

        fun fromByteCode(byteCode: UByte): FanSpeed {
            return values().find { it.byteCode == byteCode }
                ?: run {
                    // fallback for unknown speed byte code
                    // round speed value down and return relevant enum item
                    val normalizedSpeedIndex = (byteCode.toUInt() / 25u).toInt()
                    val normalizedSpeedValue =
                        if (normalizedSpeedIndex in values().indices) values()[normalizedSpeedIndex] else SPEED_100
                    return@run normalizedSpeedValue
                }
        }
    }
}
