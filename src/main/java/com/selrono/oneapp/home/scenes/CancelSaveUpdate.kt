package com.selrono.oneapp.home.scenes

/**
 * Gives the same result as ClearLoadedUpdate: only loading is reset.
 */
internal object CancelSaveUpdate : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState) = state.copy(loading = false)
}
