/*
 * States of a location share, each read from and written as the lowercase wire name in its
 * SerialName.
 */
package com.zalnorel.cbygekit.services.locationShare

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LocationShareState {
    @SerialName("unsubscribed")
    UNSUBSCRIBED,

    @SerialName("pending")
    PENDING,

    @SerialName("accept")
    ACCEPT,

    /**
     * REJECT uses the wire name deny, not reject.
     */
    @SerialName("deny")
    REJECT,

    @SerialName("cancel")
    CANCEL,

    @SerialName("overtime")
    OVERTIME,

    @SerialName("invalid")
    INVALID
}
