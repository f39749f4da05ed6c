/*
 * Holds one location's settings and status, keyed by LocationId through HasId.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.foundation.permission.UserRole

/**
 * Only meshPassword, admin, system and serialNumber may be null; every other field must be given
 * at construction.
 */
data class LocationModel(
    override val id: LocationId,
    val name: String,
    val mac: String,
    val meshPassword: Int?,
    val accessLevel: UserRole,
    val productId: String,
    val admin: AdminModel?,
    val system: SystemModel?,
    val switchIsAutoUpdate: Boolean,
    val firmwareVersion: Int,
    val online: Boolean,
    val serialNumber: String?,
) : HasId<LocationId>
