/*
 * Holds a serializable admin record in which every field has a default, so decoding succeeds when
 * any field is missing.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.services.user.User
import kotlinx.serialization.Serializable

@Serializable
data class Admin(internal val emailAddress: String? = null, internal val lastUseDate: String? = null,
                 internal val userID: Int = 0, internal val username: String? = null, internal val createDate: String? = null) {

    /**
     * Builds the record from a user and stamps the given date as both its last-use and creation
     * date.
     */
    constructor(user: User, currentDate: String): this(user.email, currentDate, user.id.toInt(), "", currentDate)
}
