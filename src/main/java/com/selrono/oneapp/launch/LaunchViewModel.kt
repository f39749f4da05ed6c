package com.selrono.oneapp.launch

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.get
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.UserNotAuthenticated
import com.selrono.oneapp.domain.demo.RestoreDemoModeUseCase
import com.selrono.oneapp.domain.users.GetLastUserEmailUseCase
import com.selrono.oneapp.domain.users.GetUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

private const val MINIMUM_DISPLAY_TIME = 500L

class LaunchViewModel(
    initialState: LaunchViewState,
    private val getUserUseCase: GetUserUseCase,
    private val getLastUserEmailUseCase: GetLastUserEmailUseCase,
    private val restoreDemoModeUseCase: RestoreDemoModeUseCase,
    private val locationStatusChecker: LocationStatusChecker
) : BaseViewModel<LaunchViewState, LaunchViewMessage>(initialState) {

    init {
        viewModelScope.launch {
            // Taken before restoring demo mode, so that restore time counts toward the minimum
            // display time.
            val startTime = System.currentTimeMillis()

            // If demo was on before, restore it before we check for a user.
            restoreDemoModeUseCase()

            getUserUseCase().fold({ user ->
                val message = when (locationStatusChecker.getUserLocationStatus(user)) {
                    UserLocationStatus.HasSavedLocation -> LaunchViewMessage.UserAuthenticated.HasLocation
                    UserLocationStatus.NeedsLocationSelection -> LaunchViewMessage.UserAuthenticated.NeedsLocationSelection
                    UserLocationStatus.NeedsLocationCreated -> LaunchViewMessage.UserAuthenticated.NeedsLocationSetup
                    UserLocationStatus.UnknownError -> LaunchViewMessage.UnknownError
                }

                // We have all our information, and we want a minimum display time so the screen isn't
                // super flashy on the change, so just wait out the rest of the minimum display time.
                delayMinimum(startTime)

                // Every branch sends its message first and only then clears loading.
                sendMessage(message)
                updateState { copy(loading = false) }
            }, { throwable ->
                when (throwable) {
                    is UserNotAuthenticated -> {
                        // get() gives null on failure, so UserNotLoggedIn can carry a null email.
                        val lastUserEmail = getLastUserEmailUseCase().get()
                        delayMinimum(startTime)
                        sendMessage(LaunchViewMessage.UserNotLoggedIn(lastUserEmail))
                        updateState { copy(loading = false) }
                    }
                    else -> {
                        // Any failure other than UserNotAuthenticated is logged and shown as
                        // UnknownError.
                        Timber.e(throwable, "Unknown error when checking user authentication")
                        delayMinimum(startTime)
                        sendMessage(LaunchViewMessage.UnknownError)
                        updateState { copy(loading = false) }
                    }
                }
            })
        }
    }

    /**
     * The minimum time to display is just a minimum time, if our call takes less than 500ms we delay until 500, but if our call takes more time than this, we pass along immediately.
     */
    private suspend fun delayMinimum(startTime: Long) {
        // Example: if the checks finished in 120 ms, this waits 380 ms; if they took 700 ms, the
        // result is -200 and no delay happens.
        val remainingTime = MINIMUM_DISPLAY_TIME - (System.currentTimeMillis() - startTime)
        if (remainingTime > 0) {
            delay(remainingTime)
        }
    }

    class Factory @Inject constructor(
        private val getUserUseCase: GetUserUseCase,
        private val getLastUserEmailUseCase: GetLastUserEmailUseCase,
        private val restoreDemoModeUseCase: RestoreDemoModeUseCase,
        private val locationStatusChecker: LocationStatusChecker
    ) {
        fun create(): LaunchViewModel {
            return LaunchViewModel(
                LaunchViewState(),
                getUserUseCase,
                getLastUserEmailUseCase,
                restoreDemoModeUseCase,
                locationStatusChecker
            )
        }
    }
}
