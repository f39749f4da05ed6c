package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.product.serializers.LocalDateTimeSerializer
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.formatDefault
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Modelo de un programa
 */
@Serializable
data class ScheduleModel(
    // Identificador del programa
    val id: ScheduleId,
    // Identificador de la escena a la que pertenece
    val sceneId: SceneId,
    // Es programa activo
    val enabled: Boolean,
    // Hora de inicio
    @Serializable(LocalDateTimeSerializer::class)
    val startTime: LocalDateTime?,
    // Dias en que se ejecutara la programación
    val days: Set<ScheduleDay>,
    // Configuración de la transición
    val fade: ScheduleFade
) {

    // Identificador de la localizacion
    val locationId = id.locationId

    // Tiempo con formato de la nube de ge
    val startTimeCloud: String
        get() = startTime?.formatDefault() ?: ""

    // Obtener los dias en forma de Integer (suma de sus valores)
    val daysCloud: Int
        get() = days.sumOf { it.value.toInt() }

}
