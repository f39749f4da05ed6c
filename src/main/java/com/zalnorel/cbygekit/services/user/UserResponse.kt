/*
 * Serializable user record decoded from JSON; SerialName annotations map snake_case keys such as
 * corp_id and region_id onto camelCase properties.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so each key must be present when decoding.
 */
@Serializable
data class UserResponse(
    val id: Int,
    val email: String,
    val nickname: String,
    val status: Int,
    val source: Int,
    @SerialName("corp_id") val corpId: String,
    @SerialName("authorize_code") val authorizeCode: String,
    @SerialName("create_date") val createDate: String,
    @SerialName("region_id") val regionId: Int,
    @SerialName("is_vaild") val isValid: Boolean,
    @SerialName("local_lang") val localLang: String
) : Response()
