/*
 * Collects camera stream states and switches the fragment's binding flipper to the child that
 * matches each state.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.extensions.updateDisplayedChild
import kotlinx.coroutines.flow.FlowCollector

internal class CameraLiveViewStateCollector(
    private val fragment: CameraLiveViewFragment
) : FlowCollector<CameraStreamState> {
    override suspend fun emit(value: CameraStreamState) {
        fragment.binding.flipper.updateDisplayedChild(
            when {
                // The checks run in order, so a state the fragment counts as playing shows child 1
                // even if it is Disconnected or PrivateMode, and any other state falls back to
                // child 0.
                fragment.isPlaying(value) -> 1
                value.state == CameraState.Disconnected -> 2
                value.state == CameraState.PrivateMode -> 3
                else -> 0
            }
        )
    }
}
