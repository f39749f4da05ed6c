/*
 * Drives a password-recovery screen. updateEmail stores the typed text in shared state. sendEmail,
 * when the email is valid and no request is running, calls the recovery use case in viewModelScope
 * and turns its result into a one-off view message. The loading flag is set before the call and
 * cleared afterwards, so it keeps requests from overlapping. The nested Factory builds the view
 * model with a fresh default state and the injected use case.
 */
package com.selrono.oneapp.account.forgot

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.users.RecoverPasswordUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ForgotPasswordViewModel(
    initialState: ForgotPasswordViewState,
    private val recoverPasswordUseCase: RecoverPasswordUseCase
) : BaseViewModel<ForgotPasswordViewState, ForgotPasswordViewMessage>(initialState) {

    fun updateEmail(email: String) {
        updateState { copy(email = email) }
    }

    fun sendEmail() {
        // Reads the current state, so a second tap while loading is true, or an email that fails
        // validation, returns without launching anything.
        if (!state.value.emailValid || state.value.loading) return

        viewModelScope.launch {
            updateState { copy(loading = true) }
            when (val result = recoverPasswordUseCase(RecoverPasswordUseCase.Params(state.value.email))) {
                is Ok -> sendMessage(ForgotPasswordViewMessage.EmailSent)
                is Err -> {
                    val error: OneAppError = result.error
                    when (error) {
                        is UserNotFound -> sendMessage(ForgotPasswordViewMessage.UserNotFound)
                        else -> {
                            Timber.e(error, "Unknown error trying to recover password")
                            sendMessage(ForgotPasswordViewMessage.UnknownError)
                        }
                    }
                }
            }
            // Runs after either the Ok or the Err branch, which lets sendEmail accept a new
            // request.
            updateState { copy(loading = false) }
        }
    }

    class Factory @Inject constructor(
            private val recoverPasswordUseCase: RecoverPasswordUseCase
    ) {
        fun create() : ForgotPasswordViewModel {
            return ForgotPasswordViewModel(ForgotPasswordViewState(), recoverPasswordUseCase)
        }
    }
}
