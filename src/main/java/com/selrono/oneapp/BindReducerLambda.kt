package com.selrono.oneapp

// State update used by BaseViewModel.bind: applies the captured reducer to the
// current state together with the captured value.
internal class BindReducerLambda(
    private val reducer: (BaseViewState, Any?) -> BaseViewState,
    private val value: Any?,
) : (BaseViewState) -> BaseViewState {

    override fun invoke(state: BaseViewState): BaseViewState {
        // The same captured value goes into every call; only the state changes.
        return reducer(state, value)
    }
}
