/*
 * Stores a loaded item list in the view state as a completed success, replacing any earlier items.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.Complete
import com.selrono.oneapp.home.adapter.DeviceControlItem

internal object SuccessItemsReducer : (DeviceControlViewState, List<DeviceControlItem>) -> DeviceControlViewState {

    override fun invoke(state: DeviceControlViewState, items: List<DeviceControlItem>): DeviceControlViewState {
        // copy leaves every other state field as it was.
        return state.copy(items = Complete.withSuccess(items))
    }
}
