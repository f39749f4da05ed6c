/*
 * Maps a hardware load type onto a domain bulb type for four listed values and fails for any
 * other.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.HardwareLoadType
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.BulbType

import javax.inject.Inject

class GEHardwareLoadTypeToBulbTypeMapper @Inject constructor() : Mapper<HardwareLoadType, BulbType> {

    /**
     * The else branch calls error(), which throws an IllegalStateException naming the constant, so
     * an unlisted load type stops the mapping instead of getting a default.
     */
    override suspend fun map(from: HardwareLoadType): BulbType = when (from) {
        HardwareLoadType.DIMMABLE            -> BulbType.Dimmable
        HardwareLoadType.NON_DIMMABLE        -> BulbType.NonDimmable
        // INCANDESCENT_LAMP maps to the combined IncandescentAndHalogen bulb type.
        HardwareLoadType.INCANDESCENT_LAMP   -> BulbType.IncandescentAndHalogen
        HardwareLoadType.DALDEMEX               -> BulbType.DaldeMex
        else                                 -> error("Provided HardwareLoadType (${from.name}) is currently not supported")
    }
}
