/*
 * Holds one admin account record decoded from JSON, with both timestamps read through
 * InstantEpochSerializer.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.product.serializers.InstantEpochSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * userId is the only non-nullable field; the other four accept JSON null.
 */
@Serializable
data class AdminModel(
    val email : String?,
    @Serializable(with = InstantEpochSerializer::class) val lastUsedAt: Instant?,
    val userId: Int,
    val username: String?,
    @Serializable(with = InstantEpochSerializer::class) val createdAt: Instant?,
)
