/*
 * Converts the domain bulb type chosen for a switch into the GE kit's hardware load type, one case
 * per value. IncandescentAndHalogen becomes INCANDESCENT_LAMP, and the other values keep matching
 * names.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.HardwareLoadType
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.BulbType
import javax.inject.Inject

class BulbTypeToGEHardwareLoadTypeMapper @Inject constructor() :
    Mapper<BulbType, HardwareLoadType> {
    /**
     * The when has no else branch, so adding a BulbType value stops compilation until it is mapped
     * here.
     */
    override suspend fun map(from: BulbType): HardwareLoadType =
        when (from) {
            BulbType.Dimmable -> HardwareLoadType.DIMMABLE
            BulbType.NonDimmable -> HardwareLoadType.NON_DIMMABLE
            BulbType.IncandescentAndHalogen -> HardwareLoadType.INCANDESCENT_LAMP
            BulbType.DaldeMex -> HardwareLoadType.DALDEMEX
        }
}
