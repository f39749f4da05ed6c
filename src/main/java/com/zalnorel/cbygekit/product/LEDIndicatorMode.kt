/*
 * Lists the LED indicator modes, each paired with an integer code.
 */
package com.zalnorel.cbygekit.product

enum class LEDIndicatorMode(val code: Int) {
    ALWAYS_ON(0x00), ALWAYS_OFF(0x01), NORMAL(0x02)
}
