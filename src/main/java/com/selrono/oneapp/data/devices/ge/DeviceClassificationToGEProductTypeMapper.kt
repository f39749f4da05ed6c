/*
 * Looks up the kit's ProductType for a DeviceClassification in deviceClasses, throwing
 * UnsupportedDeviceType with the classification's name when none is mapped.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.product.ProductType
import com.selrono.oneapp.domain.UnsupportedDeviceType
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import javax.inject.Inject

class DeviceClassificationToGEProductTypeMapper
@Inject constructor() {

    fun map(from: DeviceClassification): ProductType =
        deviceClasses[from] ?: throw UnsupportedDeviceType(from.name)
}
