/*
 * Pairs an access key with a permission value, serialized under keys a and p.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPermissions(
    @SerialName("a")
    val accessKey: String,

    /** 0x61 */
    @SerialName("p")
    val permission: Int = 0x61,
)
