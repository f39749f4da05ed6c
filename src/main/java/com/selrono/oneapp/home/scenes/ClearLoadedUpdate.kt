package com.selrono.oneapp.home.scenes

/**
 * Resets only isLoaded and leaves every other field as it was.
 */
private object ClearLoadedUpdate : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState) = state.copy(isLoaded = false)
}
