package com.selrono.oneapp.home.scenes

/**
 * A sealed class of possible messages for the user in the scene edit flow
 */
sealed class SceneEditMessage {
    /**
     * These carry no data, so each message is one shared instance.
     */
    object SceneLoadFailed: SceneEditMessage()
    object SuccessfulUpdate: SceneEditMessage()
    object UnknownError: SceneEditMessage()
}
