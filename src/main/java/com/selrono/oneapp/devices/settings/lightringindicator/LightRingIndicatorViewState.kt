/*
 * Holds the indicator selections and a loading flag; currentSelection returns the first selected
 * entry's mode and throws NoSuchElementException when none is selected.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode

data class LightRingIndicatorViewState(
    val selections: List<IndicatorSelection> = emptyList(),
    val loading: Boolean = true
) : BaseViewState {
    val currentSelection: LightRingIndicatorMode
        get() = selections.first { it.selected }.mode
}
