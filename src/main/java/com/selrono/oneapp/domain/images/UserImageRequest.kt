/*
 * Image request scoped to a user; its key is built from the user id and type, so Profile for user
 * "u1" gives "/user/u1/profile".
 */
package com.selrono.oneapp.domain.images

data class UserImageRequest(val userId: String, val type: Type): ImageRequest {
    override val key: String = "/user/$userId/${type.key}"
    override val scope: ImageRequestScope.User = ImageRequestScope.User(userId)

    enum class Type(val key: String) { Profile("profile") }
}
