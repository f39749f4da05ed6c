/*
 * Holds the edit-name screen's state: typing updates the name, and onDoneClicked sends the current
 * name to ChangeUserFullNameUseCase inside viewModelScope. It sets loading around that call and
 * emits a success or error message depending on whether the result is Ok or Err. Factory seeds the
 * state with the user's existing full name.
 */
package com.selrono.oneapp.users.edit

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.users.ChangeUserFullNameUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class EditUserFullNameViewModel(
    initialState: EditUserNameViewState,
    private val changeUserFullNameUseCase: ChangeUserFullNameUseCase
) : BaseViewModel<EditUserNameViewState, EditUserNameMessage>(initialState) {
    fun onNameChanged(name: String) {
        updateState { copy(name = name) }
    }

    fun onDoneClicked() {
        viewModelScope.launch {
            setState { copy(loading = true) }

            // The name is read from state at call time, so it is whatever onNameChanged last
            // stored.
            val params = ChangeUserFullNameUseCase.Params(state.value.name)
            when (val result = changeUserFullNameUseCase(params)) {
                is Ok -> {
                    Timber.d("Successfully changed username")
                    sendMessage(EditUserNameMessage.SuccessfulUpdate)
                }
                is Err -> {
                    Timber.e(result.error, "Failed to change username")
                    sendMessage(EditUserNameMessage.UnknownError)
                }
            }

            // Runs after either branch, so loading is cleared on both success and failure.
            setState { copy(loading = false) }
        }
    }

    class Factory @Inject constructor(
        private val changeUserFullNameUseCase: ChangeUserFullNameUseCase
    ) {
        fun create(currentUserFullName: String): EditUserFullNameViewModel {
            return EditUserFullNameViewModel(
                EditUserNameViewState(currentUserFullName),
                changeUserFullNameUseCase
            )
        }
    }
}
