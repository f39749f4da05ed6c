/*
 * A Unit-taking function object that shows a long toast reading "<deviceId> slept" in the
 * fragment's context each time it is called.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.DeviceId

class DeviceSleptToast(private val fragment: CoreDebugDevicesFragment, private val deviceId: DeviceId) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        Toast.makeText(fragment.requireContext(), "$deviceId slept", Toast.LENGTH_LONG).show()
    }
}
