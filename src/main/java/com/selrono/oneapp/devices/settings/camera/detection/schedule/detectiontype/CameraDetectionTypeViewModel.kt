/*
 * Keeps the detection types picked on the type screen. The Factory seeds the starting set, and
 * each toggle replaces the state with a newly copied set.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.devices.settings.camera.detection.schedule.hasAllTypes
import com.selrono.oneapp.domain.devices.camera.DetectionType
import javax.inject.Inject

class CameraDetectionTypeViewModel(
    initialState: CameraDetectionTypeViewState
) : BaseViewModel<CameraDetectionTypeViewState, Unit>(initialState)
{
    fun toggleAll() = updateState {
        val selected = when {
            // A full set clears to empty, and any partial set, including an empty one, becomes
            // every DetectionType value.
            it.selectedTypes.hasAllTypes -> setOf()
            else -> DetectionType.values().toSet()
        }

        it.copy(selectedTypes = selected)
    }

    fun toggleItem(item: DetectionTypeItem) =  updateState {
        // Decides by the item's selected flag, not by whether the set contains the type.
        val selected = when(item.selected) {
            true -> it.selectedTypes.minus(item.type)
            else -> it.selectedTypes.plus(item.type)
        }

        it.copy(selectedTypes = selected)
    }

    class Factory @Inject constructor() {
        fun create(selectedTypes: Set<DetectionType>) = CameraDetectionTypeViewModel(
            CameraDetectionTypeViewState(selectedTypes)
        )
    }
}
