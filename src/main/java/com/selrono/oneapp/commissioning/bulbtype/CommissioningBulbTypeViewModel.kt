/*
 * Offers the bulb types allowed for a given wiring setup during commissioning and tracks which one
 * the user picked. Factory.create builds one unselected item per type from BulbType.possibleTypes,
 * and selectBulbType replaces the state so that items matching the chosen type are selected and
 * every other item is cleared.
 */
package com.selrono.oneapp.commissioning.bulbtype

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeSelection
import com.selrono.oneapp.domain.devices.model.BulbType
import javax.inject.Inject

class CommissioningBulbTypeViewModel(
    initialState: CommissioningBulbTypeViewState,
) : BaseViewModel<CommissioningBulbTypeViewState, Unit>(initialState) {

    /**
     * Passing a type that is not in the list clears every item, so selectedItem becomes null.
     */
    fun selectBulbType(type: BulbType) = updateState {
        copy(
            selections = selections.map { selection ->
                selection.copy(
                    selected = type == selection.type,
                )
            }
        )
    }

    class Factory @Inject constructor(){
        fun create(hasNeutralWire: Boolean, fourWireOnOff: Boolean): CommissioningBulbTypeViewModel {
            val selections = BulbType.possibleTypes(hasNeutralWire, fourWireOnOff).map { bulbType ->
                BulbTypeSelection.Item(
                    type = bulbType,
                    hasNeutralWire = hasNeutralWire,
                    fourWireOnOff = fourWireOnOff,
                    false,
                )
            }

            return CommissioningBulbTypeViewModel(
                CommissioningBulbTypeViewState(
                    selections = selections,
                )
            )
        }
    }
}
