/*
 * Holds the change-password form in state and submits it through the use case. Each typed value is
 * copied into a new state. Submitting runs only when both passwords pass validation and no request
 * is in flight. The result becomes a one-shot message. Loading brackets the call, so the UI can
 * block repeat submits.
 */
package com.selrono.oneapp.account.changepassword

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.InvalidPassword
import com.selrono.oneapp.domain.users.ChangePasswordUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ChangePasswordViewModel(
    initialState: ChangePasswordViewState,
    private val changePasswordUseCase: ChangePasswordUseCase
): BaseViewModel<ChangePasswordViewState, ChangePasswordViewMessage>(initialState) {
    /**
     * Builds the view model with empty fields and loading off, so validity starts from empty
     * passwords.
     */
    class Factory @Inject constructor(private val changePasswordUseCase: ChangePasswordUseCase) {
        fun create() =
            ChangePasswordViewModel(
                ChangePasswordViewState(),
                changePasswordUseCase
            )
    }

    fun updateCurrentPassword(password: String) {
        updateState { it.copy(currentPassword = password) }
    }

    fun updateNewPassword(password: String) {
        updateState { it.copy(newPassword = password) }
    }

    fun sendEmail() {
        // The loading check drops taps made while an earlier request is still running.
        if (state.value.currentPasswordValid && state.value.newPasswordValid && !state.value.loading) {
            viewModelScope.launch {
                updateState { it.copy(loading = true) }

                // The passwords are read from state at call time, so edits made after the tap but
                // before this line are the ones sent.
                changePasswordUseCase(ChangePasswordUseCase.Params(
                    state.value.currentPassword,
                    state.value.newPassword
                )).onFailure {
                    // Only InvalidPassword gets its own message; any other failure is logged and
                    // shown as a generic error.
                    val message = when (it) {
                        is InvalidPassword -> ChangePasswordViewMessage.InvalidPassword
                        else -> {
                            Timber.e(it, "Unknown error changing password")
                            ChangePasswordViewMessage.UnknownError
                        }
                    }
                    sendMessage(message)
                }.onSuccess {
                    sendMessage(ChangePasswordViewMessage.PasswordChanged)
                }

                // Reached after either outcome, so the form is re-enabled on both success and
                // failure.
                updateState { it.copy(loading = false) }
            }
        }
    }
}
