/*
 * Converts FurnaceType to its dataPointValue and back. Decoding an unknown integer, such as 3,
 * throws IllegalArgumentException from FurnaceType.byDataPointValue.
 */
package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.foundation.serializer.EnumToIntSerializer

/**
 * Handles serialization that uses [FurnaceType.dataPointValue] when unboxing data.
 */
internal object FurnaceTypeSerializer : EnumToIntSerializer<FurnaceType>(FurnaceType::class) {
    override fun decode(value: Int): FurnaceType = FurnaceType.byDataPointValue(value)

    override fun encode(value: FurnaceType): Int = value.dataPointValue
}
