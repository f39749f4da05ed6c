/*
 * Turns a device's color stream into component lists: the device state manager emits colors, only
 * RGB values pass, and each one is mapped to the domain RGB type and wrapped as a Color component.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.selrono.oneapp.data.colors.ge.GEColorToColorMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class GEColorObserver @Inject constructor(
    private val deviceService: DeviceService,
    private val colorMapper: GEColorToColorMapper
) : GEComponentObserver {

    /**
     * Non-RGB colors are dropped rather than emitted, so a subscriber sees nothing until an RGB
     * value arrives.
     */
    override suspend fun observe(id: GEDeviceId): Flow<List<Component>> {
        // The domain id is converted to the library's id type before the state manager lookup.
        return deviceService.getDeviceStateManager(id.toGEType())
            .observeColor()
            .filterIsInstance<RGBColor>()
            .map {
                // An RGB colour maps to an RGB colour. Each accepted colour becomes a one-element
                // list to fit the List<Component> shape GEComponentObserver requires.
                listOf(Component.Color(colorMapper.map(it) as com.selrono.oneapp.domain.colors.model.RGBColor))
            }
    }
}
