/*
 * Converts a ComboState into domain components: power and brightness always come first, then a
 * color control mode when the color reports one, then a color temperature or an RGB color
 * depending on the color's concrete type. The nullable color is read twice, once for its mode and
 * once by type.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.ColorMode
import com.zalnorel.cbygekit.product.ComboState
import com.zalnorel.cbygekit.product.RGBColor
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject
import com.selrono.oneapp.domain.colors.model.CCTColor as DomainCCTColor
import com.selrono.oneapp.domain.colors.model.RGBColor as DomainRGBColor

class GEComboStateToComponentsMapper @Inject constructor() : GEDeviceStatePartToComponentsMapper<ComboState> {
    override suspend fun map(part: ComboState): List<Component> {
        val components = mutableListOf<Component>(
            Component.Power(part.onOff),
            Component.Brightness(part.brightness)
        )
        part.color?.let { color ->
            color.mode?.let { colorMode ->
                when (colorMode) {
                    ColorMode.CCT -> ColorControlMode.CCT
                    ColorMode.RGB -> ColorControlMode.RGB
                }.let { type ->
                    components.add(Component.ColorControlMode(type))
                }
            }
        }
        // A null color, any other color type, or a low-resolution RGB color adds nothing here, so
        // the result can hold as few as two components.
        when (val color = part.color) {
            is CCTColor -> {
                Component.ColorTemperature(
                    DomainCCTColor(
                        color.percentage
                    )
                )
            }
            is RGBColor -> {
                // Low-resolution RGB values are not reported as a color
                if (!color.isLowRes) {
                    Component.Color(
                        DomainRGBColor(
                            color.r,
                            color.g,
                            color.b
                        )
                    )
                } else null
            }
            else -> null
        }?.let { components.add(it) }
        return components
    }

}
