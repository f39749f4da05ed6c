package com.selrono.oneapp

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds a screen's [BaseViewState] as a [StateFlow] and hands one-off messages to a single
 * collector. Messages sent while nobody collects wait in the channel until the screen collects.
 * It saves its state through the registry it is registered with (see the viewModel extensions).
 */
abstract class BaseViewModel<S : BaseViewState, M : Any>(initialState: S) : ViewModel(),
    SavedStateRegistry.SavedStateProvider {

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    private val messageChannel = Channel<M>(Channel.UNLIMITED)
    val messages: Flow<M> = messageChannel.receiveAsFlow()

    /**
     * The reducer gets the current state both as receiver and as argument, so `{ copy(a = 1) }`
     * and `{ it.copy(a = 1) }` read the same.
     */
    fun updateState(reducer: S.(S) -> S) {
        mutableState.update { it.reducer(it) }
    }

    fun setState(reducer: S.(S) -> S) = updateState(reducer)

    fun sendMessage(message: M) {
        messageChannel.trySend(message)
    }

    /**
     * Applies [reducer] to the state for every value of [flow], for as long as the view model lives.
     */
    fun <T> bind(flow: Flow<T>, reducer: S.(T) -> S): Job =
        viewModelScope.launch {
            flow.collect { value -> updateState { reducer(value) } }
        }

    @JvmName("bindTo")
    fun <T> Flow<T>.bind(reducer: S.(T) -> S): Job = bind(this, reducer)

    override fun saveState(): Bundle = state.value.saveState()
}
