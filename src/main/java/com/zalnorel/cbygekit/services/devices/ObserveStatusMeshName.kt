/*
 * Holds a function object that maps a possibly null location model to its mesh name, returning
 * null when the model is null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.meshName

private object ObserveStatusMeshName : kotlin.jvm.functions.Function1<LocationModel?, kotlin.String?> { // Extracted lambda from DeviceServiceDefault.observeStatusNotifications
    override fun invoke(model: LocationModel?): String? = model?.meshName
}
