/*
 * Wraps another AppStateProvider and decides the login flag of each app state it emits, using
 * whether the user delegate currently reports a signed-out or absent user. combine emits nothing
 * until both flows have emitted at least once.
 */
package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.foundation.http.UserStateDelegate
import com.zalnorel.cbygekit.services.user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class CoreAppStateProvider(
    private val appStateProvider: AppStateProvider,
    private val userStateDelegate: UserStateDelegate,
) : AppStateProvider {
    override fun observeAppState(): Flow<AppState> =
        with(appStateProvider.observeAppState()) {
            combine(
                userStateDelegate.observeUserState()
                    .map { userState -> userState is UserState.SignOut || userState is UserState.NoUser }.distinctUntilChanged(),
            ) { appState, hadSignOutUserState ->
                appState.with(
                    appState.isLoggedIn ?: true && !hadSignOutUserState,
                )
            }
        }
}
