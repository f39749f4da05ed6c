/*
 * Holds the update-email screen's state and requests a two-factor code for a new email address.
 * Text edits only update state. updateEmail() reads the stored new email, calls the use case with
 * the old email and password fixed at creation, and maps the result to a one-off message. The
 * loading flag brackets each request, so a call made while one is in flight is ignored.
 */
package com.selrono.oneapp.account.v1user

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.UserExists
import com.selrono.oneapp.domain.users.ChangeEmailSend2FACodeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class UpdateEmailViewModel(
    private val oldEmail: String,
    private val password: String,
    private val changeEmailSend2FACodeUseCase: ChangeEmailSend2FACodeUseCase,
    initialState: UpdateEmailViewState
) : BaseViewModel<UpdateEmailViewState, UpdateEmailViewMessage>(initialState) {

    fun updateEmail() {
        // A request is already in flight
        if (state.value.loading) {
            return
        }

        viewModelScope.launch {
            setState { copy(loading = true) }
            // This is read after loading is set, so the success message carries the address that
            // was sent, not a later edit.
            val newEmail = state.value.newEmail
            val paramsUseCase = ChangeEmailSend2FACodeUseCase.Params(oldEmail, newEmail, password)
            when (val result = changeEmailSend2FACodeUseCase(paramsUseCase)) {
                is Err -> when (result.error) {
                    is UserExists -> sendMessage(UpdateEmailViewMessage.UserExists)
                    else -> {
                        // Any error other than UserExists is logged and reported as UnknownError.
                        Timber.e(result.error, "Unknown error updating email")
                        sendMessage(UpdateEmailViewMessage.UnknownError)
                    }
                }
                is Ok -> sendMessage(UpdateEmailViewMessage.VerificationCodeSent(newEmail))
            }
            // This runs after every branch of the result, so the loading guard lets the next
            // request through.
            setState { copy(loading = false) }
        }
    }

    fun updateEmail(email: String) {
        updateState { copy(newEmail = email) }
    }

    fun updateConfirmEmail(email: String) {
        updateState { copy(confirmEmail = email) }
    }

    class Factory @Inject constructor(
        private val changeEmailSend2FACodeUseCase: ChangeEmailSend2FACodeUseCase
    ) {
        fun create(oldEmail: String, password: String): UpdateEmailViewModel {
            val initialState = UpdateEmailViewState()
            return UpdateEmailViewModel(oldEmail, password, changeEmailSend2FACodeUseCase, initialState)
        }
    }
}
