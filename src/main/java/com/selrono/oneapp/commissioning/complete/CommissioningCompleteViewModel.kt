/*
 * Decides, once commissioning finishes, whether the user goes on to voice setup or straight to
 * completion. checkForVoiceDevices sets the loading flag, calls the use case with a 2.5-second
 * cap, sends one of two messages and then clears the flag.
 */
package com.selrono.oneapp.commissioning.complete

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.get
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.voice.HasVoiceCompatibleDevicesUseCase
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class CommissioningCompleteViewModel @Inject constructor(
    private val hasVoiceCompatibleDevicesUseCase: HasVoiceCompatibleDevicesUseCase
) : BaseViewModel<CommissioningCompleteViewState, CommissioningCompleteViewMessage>(CommissioningCompleteViewState()) {

    fun checkForVoiceDevices() {
        // The loading flag also acts as a guard, so repeated calls while a check is running start
        // no second coroutine.
        if (state.value.loading) return

        viewModelScope.launch {
            setState { copy(loading = true) }
            val hasVoiceDevices = try {
                // An error result, or a null from get(), counts as no voice devices, and so does
                // running past 2500 ms.
                withTimeout(2500) { hasVoiceCompatibleDevicesUseCase().get() == true }
            } catch (e: TimeoutCancellationException) {
                false
            }

            if (hasVoiceDevices) {
                sendMessage(CommissioningCompleteViewMessage.HasVoiceCompatibleDevices)
            } else {
                sendMessage(CommissioningCompleteViewMessage.SetupComplete)
            }
            setState { copy(loading = false) }
        }
    }
}
