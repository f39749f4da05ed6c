package com.selrono.oneapp.home.scenes

/**
 * Sets loading and leaves every other field as it was.
 */
internal object MarkLoadedUpdate : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState) = state.copy(loading = true)
}
