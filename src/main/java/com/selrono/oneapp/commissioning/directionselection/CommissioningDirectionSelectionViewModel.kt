/*
 * Keeps the direction the user picked on the selection screen. onCommissioningDirectionChanged
 * passes updateState a copy of the current state with only selectedDirection replaced.
 */
package com.selrono.oneapp.commissioning.directionselection

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import javax.inject.Inject

class CommissioningDirectionSelectionViewModel @Inject constructor()
    : BaseViewModel<CommissioningDirectionSelectionViewState, Unit>(CommissioningDirectionSelectionViewState()) {

    fun onCommissioningDirectionChanged(selectedDirection: CommissioningDirection) = updateState {
        it.copy(selectedDirection = selectedDirection)
    }
}
