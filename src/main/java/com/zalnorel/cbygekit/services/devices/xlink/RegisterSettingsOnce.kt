/*
 * Stores a settings observer registration in a shared holder, allowing just one per holder.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.util.Releasable
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint

import kotlin.jvm.internal.Ref

internal fun XlinkDeviceDataPointManager.registerSettingsOnce(
    registration: Ref.ObjectRef<Releasable?>,
    settingKeys: List<DataPoint.Key<*>>,
) {
    // A second call on the same holder throws IllegalStateException.
    if (registration.element != null) error("Only one collector is supported")
    registration.element = registerSettingsObserver(settingKeys)
}
