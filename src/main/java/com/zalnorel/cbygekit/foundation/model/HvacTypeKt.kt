/*
 * Derives an HvacType from an HvacSystem's stage counts. It builds an HvacTypeParameters key and
 * looks it up in a fixed table. Pairs that are missing from the table, and Unknown systems, yield
 * null.
 */
@file:JvmName("HvacTypeKt")

package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.product.HvacSystem

/**
 * Conventional keys are (heat stages, cool stages) and HeatPump keys are (stages, aux stages). For
 * example, HeatPump(2, 1) maps to HP2, and each conventional pair with a 2 and a nonzero other
 * count maps to HC2.
 */
private val hvacTypeByParameters = mapOf(
    HvacTypeParameters.Conventional(0, 1) to HvacType.CO1,
    HvacTypeParameters.Conventional(1, 0) to HvacType.HE1,
    HvacTypeParameters.Conventional(1, 1) to HvacType.HC1,
    HvacTypeParameters.Conventional(0, 2) to HvacType.CO2,
    HvacTypeParameters.Conventional(2, 0) to HvacType.HE2,
    HvacTypeParameters.Conventional(1, 2) to HvacType.HC2,
    HvacTypeParameters.Conventional(2, 1) to HvacType.HC2,
    HvacTypeParameters.Conventional(2, 2) to HvacType.HC2,
    HvacTypeParameters.HeatPump(1, 0) to HvacType.HP1,
    HvacTypeParameters.HeatPump(1, 1) to HvacType.HP1,
    HvacTypeParameters.HeatPump(1, 2) to HvacType.HPA,
    HvacTypeParameters.HeatPump(2, 0) to HvacType.HP2,
    HvacTypeParameters.HeatPump(2, 1) to HvacType.HP2,
    HvacTypeParameters.HeatPump(2, 2) to HvacType.HPA,
)

private val HvacTypeParameters.hvacType: HvacType?
    get() = hvacTypeByParameters[this]

/**
 * Counts outside the table, such as zero or three stages, return null rather than throwing.
 */
val HvacSystem.hvacTypeOrNull: HvacType?
    get() = when (this) {
        is HvacSystem.Conventional -> HvacTypeParameters.Conventional(heatStageCount, coolStageCount).hvacType
        is HvacSystem.HeatPump -> HvacTypeParameters.HeatPump(stageCount, auxHeatStageCount).hvacType
        is HvacSystem.Unknown -> null
    }
