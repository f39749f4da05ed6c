/*
 * Decodes one location-share record from server JSON, maps its snake_case keys onto Kotlin fields,
 * and reads the two dates into Instant through InstantEpochSerializer.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.http.Response
import com.zalnorel.cbygekit.product.serializers.InstantEpochSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Some JSON keys do not match the field names: device_id and device_name fill locationId and
 * locationName, and user_id fills toUserId.
 */
@Serializable
class LocationShareRemote(
    val id: String,
    @SerialName("invite_code")
    val inviteCode: String,
    val state: LocationShareState,
    @SerialName("device_id")
    val locationId: Int,
    @SerialName("device_name")
    val locationName: String,
    @SerialName("to_user")
    val toUserEmail: String,
    @SerialName("from_user")
    val fromUserEmail: String,
    @SerialName("user_id")
    val toUserId: Int,
    @SerialName("from_id")
    val fromUserId: Int,
    @SerialName("to_name")
    val toUserName: String,
    @SerialName("from_name")
    val fromUserName: String,
    @SerialName("gen_date")
    @Serializable(with = InstantEpochSerializer::class)
    val genDate: Instant,
    @SerialName("expire_date")
    @Serializable(with = InstantEpochSerializer::class)
    val expireDate: Instant
) : Response() {
    /**
     * Groups the flat fields into a Location and two Users, passing id, name and email by
     * position, so swapping the two String arguments would still compile; inviteCode is stored as
     * code, which getByInviteCode matches.
     */
    fun toLocationShare(): LocationShare {
        return LocationShare(
            id = this.id,
            code = this.inviteCode,
            state = this.state,
            location = LocationShare.Location(this.locationId, this.locationName),
            toUser = LocationShare.User(this.toUserId, this.toUserName, this.toUserEmail),
            fromUser = LocationShare.User(this.fromUserId, this.fromUserName, this.fromUserEmail),
            genDate = this.genDate,
            expireDate = this.expireDate
        )
    }
}
