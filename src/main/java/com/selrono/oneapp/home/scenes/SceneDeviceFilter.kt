package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.BulbType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device

/**
 * Only devices whose classification is in SCENE_DEVICE_CLASSIFICATIONS qualify, and DaldeMex bulbs
 * are always left out.
 */
internal object SceneDeviceFilter : (Device) -> Boolean {
    override fun invoke(device: Device): Boolean {
        return if (SceneEditViewModel.SCENE_DEVICE_CLASSIFICATIONS.contains(device.classification)) {
            // A device with no bulb-type component gives null here, which is not DaldeMex, so it
            // passes.
            val type = device[Component.SwitchBulbType.Key]
            type?.type != BulbType.DaldeMex
        } else {
            false
        }
    }
}
