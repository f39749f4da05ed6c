/*
 * Pairs a commissioning direction with a flag telling whether it is currently chosen.
 */
package com.selrono.oneapp.commissioning.directionselection

import com.selrono.oneapp.commissioning.router.CommissioningDirection

data class CommissioningDirectionSelection(
    val commissioningDirection: CommissioningDirection,
    val selected: Boolean
)
