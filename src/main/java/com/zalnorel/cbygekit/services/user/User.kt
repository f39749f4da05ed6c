/*
 * Immutable user record whose encoding and decoding are delegated to UserSerializer instead of a
 * generated serializer.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.product.serializers.UserSerializer
import kotlinx.serialization.Serializable

@Serializable(UserSerializer::class)
data class User(
    val id: String,
    val email: String,
    val name: String,
    val isVerified: Boolean,
    val locale: String
)
