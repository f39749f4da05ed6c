package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap
import kotlinx.serialization.Serializable

/**
 * Serialized as its dataPointValue integer through FurnaceTypeSerializer.
 */
@Serializable(with = FurnaceTypeSerializer::class)
enum class FurnaceType(internal val dataPointValue: Int) {
    /**
     * Selects furnace compensation algorithm for a gas fired furnace system to match a home's
     * profile.
     */
    GAS(0),

    /**
     * Selects furnace compensation algorithm for an electric furnace system to match a home's
     * profile.
     */
    ELECTRIC(1),

    /**
     * Selects radiant boiler compensation algorithm to match a home's profile.
     */
    BOILER_RADIANT(2);

    companion object {
        /**
         * Returns null for any code outside 0, 1 and 2.
         */
        internal fun byDataPointValueOrNull(value: Int): FurnaceType? =
            byDataPointValue[value]

        /**
         * Throws IllegalArgumentException for any code outside 0, 1 and 2.
         */
        internal fun byDataPointValue(value: Int): FurnaceType =
            requireNotNull(byDataPointValue[value]) { "Unknown ${FurnaceType::class.simpleName} value: $value" }

        private val byDataPointValue: Map<Int, FurnaceType> =
            values().associateByTo(ArrayMap<Int, FurnaceType>()) { it.dataPointValue }
    }
}
