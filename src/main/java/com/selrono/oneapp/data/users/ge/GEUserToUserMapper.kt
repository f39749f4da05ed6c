/*
 * Copies a kit user's id, email, name and verified flag, in that order, into the domain user
 * model.
 */
package com.selrono.oneapp.data.users.ge

import com.zalnorel.cbygekit.services.user.User
import com.selrono.oneapp.data.Mapper
import javax.inject.Inject
import com.selrono.oneapp.domain.users.User as UserModel

class GEUserToUserMapper @Inject constructor() : Mapper<User, UserModel> {
    override suspend fun map(from: User) = UserModel(
        from.id,
        from.email,
        from.name,
        from.isVerified
    )
}
