/*
 * Loads a remote test value into view state and reloads it on request. On construction it reads
 * the value straight away. On refresh it fetches the remote config first and reads the value only
 * if that fetch succeeds. Each Ok result copies the value into state; each Err is logged with
 * Timber and leaves the state as it was.
 */
package com.selrono.oneapp.developer.remoteconfig

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.settings.FetchRemoteConfigUseCase
import com.selrono.oneapp.domain.settings.FetchRemoteTestValueUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class RemoteConfigTestingViewModel(
    initialState: RemoteConfigTestingViewState,
    private val fetchRemoteTestValueUseCase: FetchRemoteTestValueUseCase,
    private val fetchRemoteConfigUseCase: FetchRemoteConfigUseCase
) : BaseViewModel<RemoteConfigTestingViewState, RemoteConfigTestingViewMessage>(
    initialState
) {

    /**
     * Running the fetch on construction replaces the initial "Loading" text without any user
     * action.
     */
    init {
        fetchTestValue()
    }

    private fun fetchTestValue() {
        viewModelScope.launch {
            // copy with one positional argument sets the state's first constructor property, the
            // one the factory fills with "Loading".
            when (val result = fetchRemoteTestValueUseCase()) {
                is Ok -> updateState { copy(result.value) }
                is Err -> Timber.e(result.error)
            }
        }
    }

    fun refreshTestValue() {
        viewModelScope.launch {
            // If the config fetch fails, the test value is not read again and the old message
            // stays on screen.
            when (val result = fetchRemoteConfigUseCase()) {
                is Ok -> {
                    // This result shadows the outer config result.
                    when (val result = fetchRemoteTestValueUseCase()) {
                        is Ok -> updateState { copy(result.value) }
                        is Err -> Timber.e(result.error)
                    }
                }
                is Err -> Timber.e(result.error)
            }
        }
    }

    class Factory @Inject constructor(
        private val fetchRemoteTestValueUseCase: FetchRemoteTestValueUseCase,
        private val fetchRemoteConfigUseCase: FetchRemoteConfigUseCase
    ) {
        /**
         * Each call builds a new instance that starts at "Loading" and fetches at once through
         * init.
         */
        fun create(): RemoteConfigTestingViewModel = RemoteConfigTestingViewModel(
            initialState = RemoteConfigTestingViewState("Loading"),
            fetchRemoteTestValueUseCase,
            fetchRemoteConfigUseCase
        )
    }
}
