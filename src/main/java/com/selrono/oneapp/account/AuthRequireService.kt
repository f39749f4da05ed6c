package com.selrono.oneapp.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selrono.oneapp.domain.UserNotAuthenticated
import com.selrono.oneapp.domain.errors.ErrorBroadcaster
import com.selrono.oneapp.domain.users.GetUserUseCase
import com.selrono.oneapp.domain.users.SignOutUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Service that manages user verification and authentication for an AuthenticatedScreen.
 *
 * When [AuthRequireService.attach] is called, [AuthenticatedScreen.requireUserAuth]
 * is used to control if:
 * - a user's authentication is verified on RESUME
 * - the screen listens to [ErrorBroadcaster] errors for unauthenticated users.
 *
 * If the user is found to be in an unauthenticated state - sign them out and notify the screen.
 */
class AuthRequireService @Inject constructor(
    internal val getUserUseCase: GetUserUseCase,
    internal val signOutUseCase: SignOutUseCase,
    private val errorBroadcaster: ErrorBroadcaster
) {

    /**
     * An [AuthenticatedScreen] fragment subscribes with the attach method to allow
     * for user authentication handling on a fragment.
     *
     * If [AuthenticatedScreen.requireUserAuth] is `true`, an observer is added that checks the
     * login on RESUME. If `false`, nothing is attached.
     */
    fun attach(screen: AuthenticatedScreen) {
        // Screens that are not Fragments are skipped without error, because the observer needs a
        // lifecycle and lifecycleScope.
        if (!screen.requireUserAuth || screen !is Fragment) {
            return
        }

        screen.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // Collection runs in lifecycleScope, so it ends when the fragment is
                    // destroyed. The user is signed out before the screen is notified.
                    errorBroadcaster.errors().filter {
                        it is UserNotAuthenticated
                    }.onEach {
                        signOutUseCase.invoke()
                        screen.userNotAuthenticated()
                    }.launchIn(screen.lifecycleScope)
                }

                override fun onResume(owner: LifecycleOwner) {
                    // resume -> force validation
                    screen.lifecycleScope.launch {
                        // This runs on every resume, not only the first one. The returned value is
                        // not used here.
                        getUserUseCase.invoke()
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Removing the observer on destroy means the lifecycle no longer holds this
                    // observer or the screen it captures.
                    owner.lifecycle.removeObserver(this)
                }
            }
        )
    }
}
