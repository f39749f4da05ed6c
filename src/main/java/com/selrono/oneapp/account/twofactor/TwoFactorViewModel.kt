/*
 * Drives the two-factor code screen for two flows, plain sign-in and email change, and picks
 * between them by whether oldEmail is null. A code request is sent once at creation for sign-in
 * only. After that, resend2FACode and verify2FACode each launch a coroutine that sets loading,
 * calls a use case, sends a TwoFactorViewMessage and then clears the flags. On a successful
 * verify, the signed-in user is passed on to the location check, which picks the message that
 * tells the screen where to go next.
 */
package com.selrono.oneapp.account.twofactor

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.account.twofactor.TwoFactorViewMessage.SendVerificationEmailFailed
import com.selrono.oneapp.account.twofactor.TwoFactorViewMessage.SendVerificationEmailSuccessful
import com.selrono.oneapp.account.twofactor.TwoFactorViewMessage.UnknownError
import com.selrono.oneapp.account.twofactor.TwoFactorViewMessage.UserAuthenticated
import com.selrono.oneapp.account.twofactor.TwoFactorViewMessage.VerificationFailed
import com.selrono.oneapp.domain.InvalidData
import com.selrono.oneapp.domain.users.ChangeEmailSend2FACodeUseCase
import com.selrono.oneapp.domain.users.ChangeEmailSignInUseCase
import com.selrono.oneapp.domain.users.Email2FACodeUseCase
import com.selrono.oneapp.domain.users.SignIn2FAUseCase
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.launch.LocationStatusChecker
import com.selrono.oneapp.launch.UserLocationStatus
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 15 seconds, or 15000 ms, that resend stays disabled after a successful send.
 */
internal val RESEND_DISABLE_TIMEOUT = TimeUnit.SECONDS.toMillis(15)

class TwoFactorViewModel(
    private val oldEmail: String?,
    private val email: String,
    private val password: String,
    private val email2FACodeUseCase: Email2FACodeUseCase,
    private val changeEmailSend2FACodeUseCase: ChangeEmailSend2FACodeUseCase,
    private val signIn2FAUseCase: SignIn2FAUseCase,
    private val changeEmailSignInUseCase: ChangeEmailSignInUseCase,
    private val locationStatusChecker: LocationStatusChecker,
    initialState: TwoFactorViewState
) : BaseViewModel<TwoFactorViewState, TwoFactorViewMessage>(initialState) {

    init {
        // Only the sign-in flow sends a code on creation, and it neither changes the state nor
        // sends a message. In the email-change flow the first code comes only from resend2FACode.
        if (oldEmail == null) {
            viewModelScope.launch {
                email2FACodeUseCase(Email2FACodeUseCase.Params(email))
                    .onFailure {
                        Timber.e(it, "Failed to send verification code")
                    }
                    .onSuccess {
                        Timber.d("Verification code has been sent")
                    }
            }
        }
    }

    fun resend2FACode() {
        if (state.value.resendDisabled || state.value.loading) return
        viewModelScope.launch {
            // resendDisabled is set at once, so a second tap made while this send is still running
            // hits the guard above.
            setState { copy(loading = true, resendDisabled = true) }
            (if (oldEmail == null) {
                email2FACodeUseCase(Email2FACodeUseCase.Params(email))
            } else {
                changeEmailSend2FACodeUseCase(ChangeEmailSend2FACodeUseCase.Params(oldEmail, email, password))
            })
                .onFailure {
                    Timber.e(it, "Failed to send verification code")
                    val message = SendVerificationEmailFailed
                    sendMessage(message)
                }
                .onSuccess {
                    Timber.d("Verification code has been sent")
                    val message = SendVerificationEmailSuccessful
                    sendMessage(message)
                    // On success, loading is cleared first and the delay then keeps resendDisabled
                    // true. With a send at t=0, the button becomes usable again at about t=15000
                    // ms. On failure there is no delay, so resend is enabled again straight away.
                    setState { copy(loading = false) }
                    delay(RESEND_DISABLE_TIMEOUT)
                }

            setState { copy(loading = false, resendDisabled = false) }
        }
    }

    fun updateCode(code: String) {
        updateState { copy(code = code) }
    }

    fun verify2FACode() {
        // Only loading guards against repeat calls, and the length of the code is not checked
        // here.
        if (state.value.loading) return
        viewModelScope.launch {
            setState { copy(loading = true) }
            (if (oldEmail == null) {
                // The code is read from state at this point, so later calls to updateCode do not
                // affect this request.
                signIn2FAUseCase(SignIn2FAUseCase.Params(email, password, state.value.code))
            } else {
                changeEmailSignInUseCase(
                    ChangeEmailSignInUseCase.Params(
                        oldEmail,
                        email,
                        password,
                        state.value.code
                    )
                )
            }).map { sessionUser ->
                    Timber.d("Successfully signed in user $sessionUser")
                    // On success the location check sends the single navigation message. Only a
                    // failure from the use case reaches onFailure.
                    checkLocationStatus(sessionUser)
                }
                .onFailure {
                    Timber.e(it, "Verification failed")
                    // The domain InvalidData error maps to this screen's InvalidData message,
                    // which shares its simple name, hence the qualified name. Every other error
                    // becomes VerificationFailed.
                    val message = when (it) {
                        is InvalidData -> TwoFactorViewMessage.InvalidData
                        else -> VerificationFailed
                    }
                    sendMessage(message)
                }

            // Reached on both paths, after the message has been sent.
            setState { copy(loading = false) }
        }
    }

    private suspend fun checkLocationStatus(user: User) {
        // The when covers all four statuses and sends exactly one message for each.
        val message = when (locationStatusChecker.getUserLocationStatus(user)) {
            UserLocationStatus.HasSavedLocation -> UserAuthenticated.HasLocation
            UserLocationStatus.NeedsLocationSelection -> UserAuthenticated.NeedsLocationSelection
            UserLocationStatus.NeedsLocationCreated -> UserAuthenticated.NeedsLocationSetup
            UserLocationStatus.UnknownError -> UnknownError
        }
        sendMessage(message)
    }

    // Holds the injected use cases and checker, so that create only needs the runtime arguments
    // and starts each view model from a default state.
    class Factory @Inject constructor(
        private val email2FACodeUseCase: Email2FACodeUseCase,
        private val changeEmailSend2FACodeUseCase: ChangeEmailSend2FACodeUseCase,
        private val signIn2FAUseCase: SignIn2FAUseCase,
        private val changeEmailSignInUseCase: ChangeEmailSignInUseCase,
        private val locationStatusChecker: LocationStatusChecker
    ) {
        fun create(
            oldEmail: String?,
            email: String,
            password: String,
        ) = TwoFactorViewModel(
            oldEmail,
            email,
            password,
            email2FACodeUseCase,
            changeEmailSend2FACodeUseCase,
            signIn2FAUseCase,
            changeEmailSignInUseCase,
            locationStatusChecker,
            TwoFactorViewState()
        )
    }
}
