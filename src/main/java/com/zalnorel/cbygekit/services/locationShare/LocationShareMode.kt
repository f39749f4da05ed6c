package com.zalnorel.cbygekit.services.locationShare

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a share invite reaches the recipient; sent as the request's "mode" field.
 */
@Serializable
enum class LocationShareMode {
    @SerialName("app")
    APP
}
