package com.selrono.oneapp.analytics

/**
 * An event in the app when the user has done something.
 */
enum class UserInteraction {
    /**
     * The only value; UserInteractionTracker.userTouch emits one per call.
     */
    Touch
}
