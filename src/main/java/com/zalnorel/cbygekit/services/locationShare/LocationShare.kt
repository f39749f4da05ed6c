/*
 * Holds one location share: its string id (from HasId), code, state, shared location, sender and
 * recipient users, and generation and expiry instants.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.model.HasId
import java.time.Instant
import kotlinx.serialization.Serializable

data class LocationShare(
    override val id: String,
    val code: String,
    val state: LocationShareState,
    val location: Location,
    val toUser: User,
    val fromUser: User,
    val genDate: Instant,
    val expireDate: Instant
) : HasId<String> {

    /**
     * Only the nested Location and User are marked serializable, not the outer class.
     */
    @Serializable
    data class Location(
        val id: Int,
        val name: String
    )

    @Serializable
    data class User(
        val id: Int,
        val name: String,
        val email: String
    )
}
