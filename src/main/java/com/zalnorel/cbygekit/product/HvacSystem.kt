/*
 * Describes the HVAC setups a device can report, as a sealed hierarchy serialized through a custom
 * serializer, with two validated variants and an Unknown fallback that keeps the type number and
 * raw JSON text. Each known variant sets type from a companion constant. Its init block checks the
 * stage, furnace and power-line fields together, so an invalid combination throws while the object
 * is being constructed. A failed require throws IllegalArgumentException and a failed check throws
 * IllegalStateException.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.model.ChangeoverMode
import com.zalnorel.cbygekit.foundation.model.ChangeoverModeSerializer
import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.foundation.model.FurnaceTypeSerializer
import com.zalnorel.cbygekit.product.serializers.HvacSystemSerializer
import com.zalnorel.cbygekit.services.devices.model.DeviceSpecificProperties
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All possible HVAC systems that DALDEMEX products support.
 */
@Serializable(with = HvacSystemSerializer::class)
sealed class HvacSystem : DeviceSpecificProperties {
    /**
     * Type value identifying the kind of system.
     */
    abstract val type: Int

    /**
     * A conventional HVAC system with a number of heating and cooling stages.
     *
     * @param heatStageCount 0..2
     * @param coolStageCount 0..2
     * @param powerLineCount 1..2
     */
    @Serializable
    data class Conventional(
        @SerialName("heatStages")
        val heatStageCount: Int,
        @SerialName("coolStages")
        val coolStageCount: Int,
        @Serializable(with = FurnaceTypeSerializer::class)
        val furnaceType: FurnaceType? = null,
        @SerialName("powerLines")
        val powerLineCount: Int,
    ) : HvacSystem() {

        /**
         * Fixed per variant rather than passed in, so a Conventional always reports
         * TYPE_CONVENTIONAL.
         */
        override val type: Int = TYPE_CONVENTIONAL

        init {
            require(heatStageCount in 0..2)
            require(coolStageCount in 0..2)

            val hasHeat = heatStageCount > 0
            val hasCool = coolStageCount > 0

            // At least one side must have stages, so heat 0 with cool 0 is rejected even though
            // each count is in range.
            require(hasHeat || hasCool)

            // A furnace type is present exactly when there are heating stages; for example heat 1
            // with a null furnaceType throws.
            if (hasHeat) {
                check(furnaceType != null) { "heatStageCount > 0, but furnaceType is null" }
            } else {
                check(furnaceType == null) { "heatStageCount = 0, but furnaceType is not null" }
            }

            require(powerLineCount in 1..2)
            // Two power lines need both heating and cooling, so heat 2, cool 0, powerLines 2 fails
            // the first check.
            if (powerLineCount > 1) {
                check(hasHeat) { "powerLineCount > 1, but heatStageCount is 0" }
                check(hasCool) { "powerLineCount > 1, but coolStageCount is 0" }
            }
        }

    }

    /**
     * A heat pump HVAC system.
     *
     * @param stageCount 1..2
     * @param powerLineCount 1..2
     */
    @Serializable
    data class HeatPump(
        @SerialName("stages")
        val stageCount: Int,
        @Serializable(with = ChangeoverModeSerializer::class)
        val changeoverMode: ChangeoverMode,
        @SerialName("auxHeatStages")
        val auxHeatStageCount: Int,
        @Serializable(with = FurnaceTypeSerializer::class)
        val auxFurnaceType: FurnaceType?,
        @SerialName("powerLines")
        val powerLineCount: Int,
    ) : HvacSystem() {

        override val type: Int = TYPE_HEAT_PUMP

        init {
            require(stageCount in 1..2)

            // auxHeatStageCount has no range check, so zero or a negative count takes the else
            // branch and needs a null auxFurnaceType.
            if (auxHeatStageCount > 0) {
                check(auxFurnaceType != null) { "auxHeatStageCount > 0, but auxFurnaceType is null" }
            } else {
                check(auxFurnaceType == null) { "auxHeatStageCount = 0, but auxFurnaceType is not null" }
            }

            require(powerLineCount in 1..2)
        }

    }

    /**
     * An unknown HVAC system type.
     */
    @Serializable(with = UnknownHvacSystemSerializer::class)
    data class Unknown(
        override val type: Int,
        val json: String,
    ) : HvacSystem()

    /**
     * Values 1 and 2 match the type of Conventional and HeatPump; any other number does not belong
     * to either variant.
     */
    companion object {
        /**
         * Value representing [Conventional] system.
         */
        const val TYPE_CONVENTIONAL = 1

        /**
         * Value representing [HeatPump] system.
         */
        const val TYPE_HEAT_PUMP = 2
    }
}
