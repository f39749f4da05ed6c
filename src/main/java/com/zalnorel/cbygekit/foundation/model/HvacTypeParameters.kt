/*
 * Key types for the HVAC type table; as data classes they compare by their two counts.
 */
package com.zalnorel.cbygekit.foundation.model

sealed class HvacTypeParameters {
    data class Conventional(
        val heatStageCount: Int,
        val coolStageCount: Int,
    ) : HvacTypeParameters()

    data class HeatPump(
        val stageCount: Int,
        val auxHeatStageCount: Int,
    ) : HvacTypeParameters()
}
