/*
 * Exposes the user state as a Flow for observers.
 */
package com.zalnorel.cbygekit.foundation.http

import com.zalnorel.cbygekit.services.user.UserState

import kotlinx.coroutines.flow.Flow

interface UserStateDelegate {
    fun observeUserState(): Flow<UserState>
}
