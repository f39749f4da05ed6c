/*
 * Wraps a humidity offset in percent; construction throws unless it lies within -5..5.
 */
package com.selrono.oneapp.domain.devices.model

data class HumidityOffset(
    val percentage: Int
) {
    init {
        require(percentage in MIN_VALUE..MAX_VALUE)
    }

    companion object {
        const val MIN_VALUE = -5
        const val MAX_VALUE = 5
    }
}
