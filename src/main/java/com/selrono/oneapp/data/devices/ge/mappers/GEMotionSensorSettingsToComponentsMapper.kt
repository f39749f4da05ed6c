/*
 * Flattens one motion-sensor settings object into six domain components. The two timing values
 * become Durations, and the two sensitivity enums go through the injected sensitivity and
 * light-level mappers. Components are appended in a fixed order: timeout, deactivation,
 * motion-enabled flag, motion sensitivity, ambient-light-enabled flag, ambient-light sensitivity;
 * callers receive them in that order.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.Component
import java.time.Duration
import javax.inject.Inject

class GEMotionSensorSettingsToComponentsMapper @Inject constructor(
    private val motionSensitivityLevelMapper: GEMotionSensorSensitivityToMotionSensitivityLevelMapper,
    private val ambientLightLevelMapper: GELightSensorSensitivityToAmbientLightLevelMapper
) : Mapper<MotionSensorSettings, List<Component>> {

    override suspend fun map(from: MotionSensorSettings): List<Component> {
        return mutableListOf<Component>().apply {
            // Second counts are widened to Long for Duration.ofSeconds; for example, a delay of
            // 300 becomes a five-minute Duration.
            add(
                Component.SensorTimeoutPeriod(
                    Duration.ofSeconds(from.motionSensorDelaySeconds.toLong())
                )
            )

            add(
                Component.SensorDeactivationPeriod(
                    Duration.ofSeconds(from.motionSensorDeactivationSeconds.toLong())
                )
            )

            add(Component.MotionSensorEnabled(from.motionSensorEnabled))
            // The injected mappers are suspend functions, which is why this map must also suspend.
            motionSensitivityLevelMapper
                .map(from.motionSensorSensitivity)
                .let { add(Component.MotionSensorSensitivity(it)) }

            add(Component.AmbientLightThresholdEnabled(from.ambientLightSensorEnabled))
            ambientLightLevelMapper
                .map(from.ambientLightSensorSensitivity)
                .let { add(Component.AmbientLightThresholdSensitivity(it)) }
        }
    }
}
