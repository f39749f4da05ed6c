/*
 * Request body holding the old and new passwords under snake_case keys, sent as encoded text.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    @SerialName("old_password") var oldPassword: String,
    @SerialName("new_password") var newPassword: String): Request {
    /**
     * The getter reruns encoding on each read, so later edits to the var fields show up.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
