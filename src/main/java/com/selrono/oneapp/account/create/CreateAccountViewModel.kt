/*
 * Holds the create-account form state and runs sign-up. Each update method copies one field edit
 * into the state. signUp reads email, password and name from the current state, calls
 * SignUpUseCase, and turns its Result into a one-off CreateAccountViewMessage. The loading flag is
 * set before the call and cleared after it, so signUp does nothing while it is true.
 */
package com.selrono.oneapp.account.create

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.UserExists
import com.selrono.oneapp.domain.users.SignUpUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateAccountViewModel(
    initialState: CreateAccountViewState,
    private val signUpUseCase: SignUpUseCase
) : BaseViewModel<CreateAccountViewState, CreateAccountViewMessage>(initialState) {

    /**
     * Builds the view model with state restored from the saved Bundle, which may be null.
     */
    class Factory @Inject constructor(
        private val signUpUseCase: SignUpUseCase
    ) {
        fun create(savedState: Bundle?): CreateAccountViewModel =
            CreateAccountViewModel(CreateAccountViewState.create(savedState), signUpUseCase)
    }

    fun signUp() {
        if (state.value.loading) {
            return
        }

        viewModelScope.launch {
            updateState { copy(loading = true) }

            // Read only after loading is set, so the request uses whatever the form held at that
            // point.
            val value = state.value
            val email = value.email
            val password = value.password
            val name = value.name

            val params = SignUpUseCase.Params(email, password, name)
            val result = signUpUseCase(params)

            if (result is Err) {
                // UserExists gets its own message, and any other error is logged and reported as
                // UnknownError.
                when (result.error) {
                    is UserExists -> sendMessage(CreateAccountViewMessage.UserExists)
                    else -> {
                        Timber.e(result.error, "Unknown error signing up user")
                        sendMessage(CreateAccountViewMessage.UnknownError)
                    }
                }
            }

            if (result is Ok) {
                Timber.d("Successfully created user account for $email")
                sendMessage(CreateAccountViewMessage.UserCreated)
            }

            // Reached after both success and failure, so clearing loading here lets signUp run
            // again.
            updateState { copy(loading = false) }
        }
    }

    fun updateName(name: String) {
        updateState { copy(name = name) }
    }

    fun updateEmail(email: String) {
        updateState { copy(email = email) }
    }

    fun updateConfirmEmail(email: String) {
        updateState { copy(confirmEmail = email) }
    }

    fun updatePassword(password: String) {
        updateState { copy(password = password) }
    }

    fun updateTerms(accepted: Boolean) {
        updateState { copy(termsAccepted = accepted) }
    }
}
