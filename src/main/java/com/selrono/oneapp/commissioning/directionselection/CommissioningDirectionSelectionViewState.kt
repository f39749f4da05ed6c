/*
 * selectedDirection starts as null, meaning no direction has been chosen until the view model sets
 * one.
 */
package com.selrono.oneapp.commissioning.directionselection

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.commissioning.router.CommissioningDirection

data class CommissioningDirectionSelectionViewState(
    val selectedDirection: CommissioningDirection? = null
) : BaseViewState
