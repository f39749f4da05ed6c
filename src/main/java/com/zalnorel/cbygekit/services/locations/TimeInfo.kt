/*
 * Serializable holder for a single time zone value.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.product.serializers.ZoneIdSerializer
import java.time.ZoneId
import kotlinx.serialization.Serializable

/**
 * ZoneId has no built-in kotlinx serializer, so ZoneIdSerializer supplies its encoding.
 */
@Serializable
data class TimeInfo(
    @Serializable(with = ZoneIdSerializer::class)
    val timeZone: ZoneId,
)
