/*
 * Overrides EnumToIntSerializer's encode and decode so that ChangeoverMode maps to integers, with
 * ON_COOL as 0 and ON_HEAT as 1.
 */
package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.foundation.serializer.EnumToIntSerializer

internal object ChangeoverModeSerializer :
    EnumToIntSerializer<ChangeoverMode>(ChangeoverMode::class) {

    override fun encode(value: ChangeoverMode): Int =
        when (value) {
            ChangeoverMode.ON_COOL -> 0
            ChangeoverMode.ON_HEAT -> 1
        }

    /**
     * Any other integer, such as 2, throws IllegalArgumentException rather than falling back to a
     * default mode.
     */
    override fun decode(value: Int): ChangeoverMode =
        when (value) {
            0 -> ChangeoverMode.ON_COOL
            1 -> ChangeoverMode.ON_HEAT
            else -> throw IllegalArgumentException(
                "Unexpected ${ChangeoverMode::class.simpleName} value: $value"
            )
        }
}
