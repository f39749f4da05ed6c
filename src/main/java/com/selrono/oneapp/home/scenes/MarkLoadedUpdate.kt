package com.selrono.oneapp.home.scenes

/**
 * Sets isLoaded and leaves every other field as it was.
 */
private object MarkLoadedUpdate : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(it: SceneEditViewState) = it.copy(isLoaded = true)
}
