/*
 * Deserialized reply holding the invite code, read from the wire field invite_code.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class LocationShareResponse(
    @SerialName("invite_code") val inviteCode: String
) : Response()
