package com.selrono.oneapp.home.scenes

/**
 * Resets only loading and leaves every other field as it was.
 */
internal object ClearLoadedUpdate : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState) = state.copy(loading = false)
}
