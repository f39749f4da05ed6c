/*
 * Drives the login screen: typed email and password are stored in the view state, and signIn
 * checks them with the credentials use case inside the view model scope. Each attempt sets
 * loading, turns the use case result into one message, and then clears loading. Diagnostics can
 * also be captured to a Uri the caller supplies.
 */
package com.selrono.oneapp.account.login

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.InvalidPassword
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.users.VerifyCredentialsUseCase
import com.selrono.oneapp.logging.DiagnosticCaptureHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel(
    initialState: LoginViewState,
    private val verifyCredentialsUseCase: VerifyCredentialsUseCase,
    private val diagnosticCaptureHelper: DiagnosticCaptureHelper
) : BaseViewModel<LoginViewState, LoginViewMessage>(initialState) {

    fun signIn() {
        // Skips the call while an earlier attempt still has loading set, so a double tap does not
        // start a second verification.
        if (state.value.loading) return
        viewModelScope.launch {
            updateState { it.copy(loading = true) }
            // Email and password are read from the state at this point, so the latest typed values
            // are used.
            val useCaseParams = VerifyCredentialsUseCase.Params(
                email = state.value.email,
                password = state.value.password
            )
            when (val useCaseResult = verifyCredentialsUseCase.invoke(useCaseParams)) {
                is Err -> when (val error: OneAppError = useCaseResult.error) {
                    // An unknown user is reported like a wrong password
                    is UserNotFound, is InvalidPassword -> sendMessage(LoginViewMessage.InvalidPassword)
                    else -> {
                        // Every error other than the two credential errors is logged with its
                        // cause and reported as unknown.
                        Timber.e(error,"Unknown error trying to sign in user")
                        sendMessage(LoginViewMessage.UnknownError)
                    }
                }
                is Ok -> {
                    // On success the use case yields the account version, which is passed on with
                    // the message.
                    val version = useCaseResult.value
                    Timber.d("Successful login user (account version=$version)")
                    sendMessage(LoginViewMessage.UserCredentialsVerified(version))
                }
            }
            // This runs after either branch, so loading goes back to false whatever the outcome.
            updateState { it.copy(loading = false) }
        }
    }

    fun updateEmail(email: String) = updateState { it.copy(email = email) }

    fun updatePassword(password: String) = updateState { it.copy(password = password) }

    /**
     * The capture runs in the view model scope, so it is cancelled if the view model is cleared
     * before it finishes.
     */
    fun saveDiagnostics(target: Uri) {
        viewModelScope.launch {
            diagnosticCaptureHelper.capture(target)
        }
    }

    class Factory @Inject constructor(
        private val verifyCredentialsUseCase: VerifyCredentialsUseCase,
        private val diagnosticCaptureHelper: DiagnosticCaptureHelper
    ) {
        /**
         * Each call builds a new view model that starts from a default, empty state.
         */
        fun create(): LoginViewModel {
            return LoginViewModel(LoginViewState(), verifyCredentialsUseCase, diagnosticCaptureHelper)
        }
    }
}
