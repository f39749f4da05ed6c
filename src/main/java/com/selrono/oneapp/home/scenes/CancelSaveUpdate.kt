package com.selrono.oneapp.home.scenes

/**
 * Gives the same result as ClearLoadedUpdate: only isLoaded is reset.
 */
private object CancelSaveUpdate : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(it: SceneEditViewState) = it.copy(isLoaded = false)
}
