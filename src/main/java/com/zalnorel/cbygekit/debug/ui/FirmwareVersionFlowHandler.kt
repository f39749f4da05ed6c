/*
 * Starts collecting a firmware version flow in the fragment's lifecycle scope, recording each
 * notification into a shared map and logging once the flow completes.
 */
package com.zalnorel.cbygekit.debug.ui

import android.util.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.FirmwareVersionNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class FirmwareVersionFlowHandler(
    private val fragment: CoreDebugDevicesFragment,
    private val map: ArrayMap<MeshAddress, String>
) {
    operator fun invoke(resultFlow: Flow<FirmwareVersionNotification>) {
        // Each call builds its own recorder, but all of them write into the same map instance, so
        // versions from earlier flows stay.
        resultFlow.onEach(FirmwareVersionRecorder(map)::invoke)
            .onCompletion { e -> FirmwareVersionCompletionLogger()(this, e) }
            .launchIn(fragment.lifecycleScope)
    }
}
