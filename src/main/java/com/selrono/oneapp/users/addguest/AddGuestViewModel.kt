/*
 * Holds the add-guest form state and runs the invite. onEmailChanged stores the typed email in the
 * state. addGuest reads that email, sets loading, calls the use case in viewModelScope, and turns
 * the Ok or Err result into an AddGuestMessage before clearing loading. Factory builds an instance
 * with a default empty state and the injected use case.
 */
package com.selrono.oneapp.users.addguest

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.UserExists
import com.selrono.oneapp.domain.users.AddGuestUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class AddGuestViewModel(
    initialState: AddGuestViewState,
    private val addGuestUseCase: AddGuestUseCase
) : BaseViewModel<AddGuestViewState, AddGuestMessage>(initialState) {

    /**
     * Read from the current state on every access, so addGuest sends whatever email the state
     * holds when it runs.
     */
    private val email get() = state.value.email

    fun onEmailChanged(email: String) = updateState {
        copy(
            email = email
        )
    }

    fun addGuest() {
        // Ignores calls while a request is already marked as loading.
        if (state.value.loading) return
        viewModelScope.launch {
            setState { copy(loading = true) }

            val result = addGuestUseCase(AddGuestUseCase.Params(email = email))
            when (result) {
                is Ok -> {
                    Timber.d("Successfully sent an invitation to $email, The invite code is ${result.get()}")
                    sendMessage(AddGuestMessage.InviteSuccess(email))
                }
                is Err -> when (val error = result.getError()) {
                    is UserExists -> sendMessage(AddGuestMessage.GuestExistsError)
                    else -> {
                        Timber.e(error, "Failed to send an invitation to $email")
                        sendMessage(AddGuestMessage.UnknownError)
                    }
                }
            }

            // Runs after every result branch, so loading is cleared after both success and error.
            setState { copy(loading = false) }
        }
    }

    class Factory @Inject constructor(
        private val addGuestUseCase: AddGuestUseCase
    ) {
        fun create() = AddGuestViewModel(
            AddGuestViewState(),
            addGuestUseCase
        )
    }
}
