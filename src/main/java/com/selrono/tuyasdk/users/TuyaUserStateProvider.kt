/*
 * Exposes the user's login state as a flow that callers can collect over time.
 */
package com.selrono.tuyasdk.users

import kotlinx.coroutines.flow.Flow

interface TuyaUserStateProvider {
  fun observeUserState(): Flow<TuyaUserState>
}
