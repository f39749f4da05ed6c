/*
 * Classifies a kit ProductType into a domain DeviceClassification through the shared lookup table,
 * rejecting any type the table lacks.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.product.ProductType
import com.selrono.oneapp.domain.UnsupportedDeviceType
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import javax.inject.Inject

class GEProductTypeToDeviceClassificationMapper @Inject constructor() {

    /**
     * When no pair exists, it throws UnsupportedDeviceType carrying the enum constant's name.
     */
    @Throws(UnsupportedDeviceType::class)
    fun map(from: ProductType): DeviceClassification =
        productTypes[from] ?: throw UnsupportedDeviceType(from.name)
}
