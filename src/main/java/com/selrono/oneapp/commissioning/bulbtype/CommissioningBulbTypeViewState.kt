/*
 * Holds the bulb-type items; selectedItem is the first selected item, or null when none is
 * selected.
 */
package com.selrono.oneapp.commissioning.bulbtype

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeSelection

data class CommissioningBulbTypeViewState(
    val selections: List<BulbTypeSelection.Item>,
) : BaseViewState {
    val selectedItem = selections.find { it.selected }
}
