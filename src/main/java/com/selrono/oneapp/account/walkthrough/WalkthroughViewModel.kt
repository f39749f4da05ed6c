/*
 * Tracks demo mode for the walkthrough screen. From construction until viewModelScope ends, it
 * collects the observed demo flag and stores each value as a success in the demo field.
 * setDemoMode only launches the enter use case, so state changes arrive solely through that
 * observed flow. Factory passes its injected use cases straight through.
 */
package com.selrono.oneapp.account.walkthrough

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.demo.EnterDemoModeUseCase
import com.selrono.oneapp.domain.demo.ObserveDemoModeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WalkthroughViewModel(
    private val enterDemoModeUseCase: EnterDemoModeUseCase,
    observeDemoModeUseCase: ObserveDemoModeUseCase
) : BaseViewModel<WalkthroughViewState, Unit>(WalkthroughViewState()) {

    init {
        observeDemoModeUseCase.observe()
            .catch { e ->
                updateState { it.copy(demo = Complete.withError(e)) }
            }.onEach { demo ->
                updateState { it.copy(demo = Complete.withSuccess(demo)) }
            }.launchIn(viewModelScope)
    }

    fun setDemoMode(enabled: Boolean) {
        viewModelScope.launch {
            enterDemoModeUseCase(EnterDemoModeUseCase.Params(enabled))
        }
    }

    class Factory @Inject constructor(
        private val enterDemoModeUseCase: EnterDemoModeUseCase,
        private val observeDemoModeUseCase: ObserveDemoModeUseCase
    ) {
        fun create() = WalkthroughViewModel(
            enterDemoModeUseCase, observeDemoModeUseCase)
    }
}
