/*
 * Color temperature as a percentage, which must lie in 0..100 when the object is built.
 */
package com.selrono.oneapp.domain.colors.model

data class CCTColor(val percentage: Int) : Color() {

    init {
        require(percentage in 0..100) {
            "Values for percentage should be in range from 0 = warmest to 100 = coolest"
        }
    }

    companion object {
        val COOLEST = CCTColor(100)
        val WARMEST = CCTColor(0)
    }
}
